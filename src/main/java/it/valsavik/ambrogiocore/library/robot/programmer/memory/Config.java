/*
 * Abstract holder for a configuration block's raw bytes, which are stored as passed.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.memory;

public abstract class Config {

	public byte[] data;

	public Config(byte[] data) {
		this.data = data;
	}
}
