/*
 * Abstract header over raw bytes; subclasses define how check() validates it and how a checksum is
 * computed.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.memory;

public abstract class Header {
	public byte programid;
	public byte version;
	public byte checksum;

	public Header(byte[] data) {
		this.data = data;
	}

	public byte[] data;

	public abstract boolean check();

	public abstract byte checksum(byte[] data);
}
