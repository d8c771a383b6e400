/*
 * Plain record of an image's header and config bytes, with a flag telling whether a header exists.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.memory;

import java.util.List;

public class Memory {
	public List<Byte> header;
	public List<Byte> config;
	public boolean hasHeader;
}
