package com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Boot loader commands of the am4000 boards: those of the am2000 boot loader (codes and layouts as the older
 * ambrogiocore Boot) and the extended ReadEx, VersionEx, WriteEx and WriteEx512, which no older code gives:
 * they take the codes after Name (0x29) and Robot.Setdatetime (0x2A), 0x2B to 0x2E.
 */
public class Boot {
    private static final int BOOT_MAX_BLOCK_SIZE = 128;

    public static class Reset extends ProtocolObj.ProtocolCommand {
        public Byte okRep = 0;

        public Reset() { super(0x21); }
    }

    public static class Jump extends ProtocolObj.ProtocolCommand {
        public Integer addressArg;
        public Byte okRep = 0;

        public Jump(Integer address) {
            super(0x22);
            addressArg = address;
        }
    }

    public static class Run extends com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot.Run {
    }

    public static class Version extends com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot.Version {
    }

    /** Writes the buffer's bytes (up to BOOT_MAX_BLOCK_SIZE) at the address: resultRep 1 when written. */
    public static class Write extends ProtocolObj.ProtocolCommand {
        public Integer addressArg;
        public ByteBuffer bytesArg;
        public Byte resultRep = 0;

        public Write(Integer address, ByteBuffer bytes) { this(0x24, address, bytes); }

        Write(int code, Integer address, ByteBuffer bytes) {
            super(code);
            addressArg = address;
            bytesArg = bytes;
        }
    }

    /** Reads count bytes at the address; bytesRep holds them, its position after the last one. */
    public static class Read extends ProtocolObj.ProtocolCommand {
        public Integer addressArg;
        public Byte countArg;
        public ByteBuffer bytesRep = ByteBuffer.allocate(BOOT_MAX_BLOCK_SIZE);

        public Read(Integer address, Byte count) { this(0x25, address, count); }

        Read(int code, Integer address, Byte count) {
            super(code);
            addressArg = address;
            countArg = count;
        }
    }

    public static class Erase extends ProtocolObj.ProtocolCommand {
        public Byte indexArg;
        public Byte resultRep = 0;

        public Erase(Byte index) { this(0x26, index); }

        public Erase(Integer index) { this(0x26, index.byteValue()); }

        Erase(int code, Byte index) {
            super(code);
            indexArg = index;
        }
    }

    public static class Blankcheck extends Erase {
        public Blankcheck(Byte index) { super(0x28, index); }
    }

    /** Reads up to 255 bytes (count as an unsigned byte). */
    public static class ReadEx extends Read {
        public ReadEx(Integer address, Byte count) {
            super(0x2B, address, count);
            bytesRep = ByteBuffer.allocate(2 * BOOT_MAX_BLOCK_SIZE);
        }
    }

    public static class VersionEx extends ProtocolObj.ProtocolCommand {
        public Integer programId_Rep = 0;
        public Integer programVariant_Rep = 0;
        public Short revision_Rep = 0;
        public Integer hardwareId_Rep = 0;
        public Integer hardwareRevision_Rep = 0;
        public Integer flags_Rep = 0;

        public VersionEx() { super(0x2C); }
    }

    public static class WriteEx extends Write {
        public WriteEx(Integer address, ByteBuffer bytes) { super(0x2D, address, bytes); }
    }

    /** Writes a block of up to 512 bytes. */
    public static class WriteEx512 extends Write {
        public WriteEx512(Integer address, ByteBuffer bytes) { super(0x2E, address, bytes); }
    }
}
