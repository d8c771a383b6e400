/*
 * Contract for reading raw bytes at an address, a Header and a Config from a device.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.memory;

public interface MemoryDevice {
	public byte[] readBytes(int address, byte size);

	public Header readHeader();

	public Config readConfig();
}
