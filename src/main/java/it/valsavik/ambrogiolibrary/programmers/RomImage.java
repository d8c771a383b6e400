/*
 * Holds a memory image as a list of Blocks, each a run of bytes with a start address, filled
 * through the protected putBytes. With overwrite, putBytes keeps the list sorted by address and
 * writes new bytes over any overlap; the binary searches in findLastPredecessorAndFirstSuccessor
 * rely on that order. getBytes reads any address window, taking bytes from overlapping blocks and
 * the fill pattern elsewhere. analyzeResourceAndClose closes the reader and the stream.
 */
package it.valsavik.ambrogiolibrary.programmers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class RomImage {

    static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    protected InputStream fis;
    private BlockList blockList;
    public String startAddress;
    protected String recordCount;
    protected String header;
    protected int addrsize;
    /**
     * Fill used by getBytes where no block covers an address. The constructor sets a single 0xFF
     * byte, and transferProgram replaces it.
     */
    public ArrayList<Byte> pattern;


    /**
     * Half-open index range [predecessor, successor) of the blocks that overlap a queried address
     * range.
     */
    protected class PSStruct {

        long predecessor;
        long successor;
    }

    protected class BlockList extends ArrayList<Block> {

        private static final long serialVersionUID = 1L;
    }

    public class Block extends ArrayList<Byte> {

        private static final long serialVersionUID = 1L;
        public long address;

        @Override
        public Block subList(int start, int end) {
            Block drop = new Block(address);
            List<Byte> r = super.subList(start, end);
            for (Byte i : r) {
                drop.add(i);
            }
            return drop;

        }

        public long getAddress() {
            return address;
        }

        public Block() {
        }

        public Block(long address) {
            super();
            this.address = address;
        }

        public Block(ArrayList<Byte> data, long address) {
            super();
            addAll(data);
            this.address = address;
        }

    }

    public RomImage(InputStream fis) {
        pattern = new Block();
        pattern.add((byte) 0xFF);
        blockList = new BlockList();
        this.fis = fis;
    }

    // faccio controllo con ultimo predeccessore e primo successore
    protected PSStruct findLastPredecessorAndFirstSuccessor(long pAddress, long pLength) {

        // Two binary searches over the sorted list. The first finds the first block ending after
        // pAddress; the second, starting there, finds the first block starting at or after
        // pAddress+pLength. Example: blocks at 0x00, 0x20 and 0x40, 16 bytes each, queried at 0x18
        // for 0x30 bytes give predecessor 1 and successor 3, covering the blocks at 0x20 and 0x40.
        // An empty list gives 0 and 0.
        PSStruct ps = new PSStruct();
        long predecessor = 0;
        long successor = blockList.size();

        while (predecessor < successor) {
            // trovo primo predeccessore
            long middle = (predecessor + successor) / 2;
            if ((listAt(middle).address + listAt(middle).size()) <= pAddress) {
                predecessor = middle + 1;
            } else {
                successor = middle;
            }
        }

        long firstSuccessor = predecessor;
        successor = blockList.size();
        long endAddress = pAddress + pLength;
        while (firstSuccessor < successor) {
            // trovo successore
            long middle = (firstSuccessor + successor) / 2;
            if (endAddress > listAt(middle).address) {
                firstSuccessor = middle + 1;
            } else {
                successor = middle;
            }
        }
        ps.predecessor = predecessor;
        ps.successor = firstSuccessor;

        return ps;
    }

    /**
     * Casts the long index to int; listLast on an empty list calls get(-1), which throws
     * IndexOutOfBoundsException.
     */
    public Block listAt(long i) {
        return blockList.get((int) i);
    }

    public Block listLast() {
        return listAt(blockList.size() - 1);
    }

    protected void listAdd(Block i) {
        blockList.add(i);
    }

    protected void listInsert(Block i, int j) {
        blockList.add(j, i);
    }

    /**
     * Two hex digits make one byte; a trailing odd digit is ignored, and a non-hex pair throws
     * NumberFormatException. Example: "0AFF" gives 0x0A and 0xFF, stored as the byte -1.
     */
    public static ArrayList<Byte> hexToData(String hex) {
        ArrayList<Byte> data = new ArrayList<Byte>();
        int i;
        for (i = 0; i < hex.length() / 2; i++) {
            String substring = hex.substring(2 * i, 2 * i + 2);
            data.add((byte) Integer.parseInt(substring, 16));
        }
        return data;
    }

    public long getBlockCount() {
        return blockList.size();
    }

    /**
     * Any data left after overwrite handling is inserted as one block in address order; without
     * overwrite it is appended at the end of the list.
     * Without overwrite, callers must therefore add blocks in ascending address order.
     */
    protected void putBytes(ArrayList<Byte> data, long address, boolean overwrite) {

        // Example with overwrite: one block at 0x20 of 16 bytes, and 8 new bytes at 0x1C. The
        // first 4 go into a new block at 0x1C inserted before it, and the other 4 overwrite
        // offsets 0 to 3 of the existing block. Nothing is left to insert, and the two blocks stay
        // separate.
        long insertIndex = blockList.size();
        if (overwrite) {

            PSStruct ps = findLastPredecessorAndFirstSuccessor(address, data.size());
            insertIndex = ps.predecessor; // indice di inserimento

            // la sovrascrittura is eseguita iterando sulle occorrenze dei blocchi di dati da sovrascrivere

            // blocchi di dati da sovrascrivere
            long indexBlock = ps.predecessor;
            long count = ps.successor - ps.predecessor; // numero blocchi di dati da sovrascrivere

            // se almeno un blocchetto da sovrascrivere , altrimenti non faccio nulla e inserisco direttamente i dati
            if (count > 0) {

                for (; indexBlock < ps.successor; indexBlock++) {
                    // Taken before any insert, so block still refers to this existing block after
                    // the list shifts.
                    Block block = listAt(indexBlock);
                    long blockStartAddress = block.address;
                    long blockEndAddress = blockStartAddress + block.size();

                    if (address < blockStartAddress) {
                        // inserisco blocco da 0 a lungo differenza tra indirizzo di partenza da scrivere e indirizzo di partenza blocco esistente
                        int blockWriteLength = (int) Math.min(data.size(), blockStartAddress - address);// lunghezza di dati da scrivere
                        ArrayList<Byte> buffer = new ArrayList<Byte>(data.subList(0, blockWriteLength)); // dati nuovi da scrivere
                        listInsert(new Block(buffer, address), (int) insertIndex);
                        // modifico indici
                        insertIndex++;
                        // The insert moved the current block and the successor bound one place
                        // right, so both indices advance to stay on the same blocks.
                        indexBlock++;
                        ps.successor++;
                        address += blockWriteLength;
                        data = new ArrayList<Byte>(data.subList(blockWriteLength, data.size()));
                    }

                    if (address < blockEndAddress) {
                        long overlapStartOffset = address - blockStartAddress;
                        // Overwrites in place and never grows the block; bytes past its end carry
                        // on to the next block or to the final insert.
                        long overlapWriteLength = Math.min(data.size(), blockEndAddress - address);
                        // sovrascrivo solo i dati nell'area di sovrapposizione del blocco esistente
                        for (int i = 0; i < overlapWriteLength; i++) {
                            block.set((int) (overlapStartOffset + i), data.get(i));
                        }

                        // aggiusto dati , indici e nuovo address
                        data = new ArrayList<Byte>(data.subList((int) overlapWriteLength, data.size()));
                        address = address + overlapWriteLength;
                        insertIndex = insertIndex + 1;
                    }

                } // end of loop on data blocks (rom image)

            }// end of there are any data blocks to overwrite

        } // end of overwrite

        // WriteBlock

        if (data.size() > 0) {
            // data copy
            Block block = new Block(data, address);
            listInsert(block, (int) insertIndex);
        }
    }

    /**
     * Repeats the pattern cycles times, giving pattern.size() * cycles bytes.
     */
    protected ArrayList<Byte> dataWithPattern(ArrayList<Byte> pattern, long cycles) {
        ArrayList<Byte> data = new ArrayList<>();
        for (int c = 0; c < cycles; c++) {
            for (int i = 0; i < pattern.size(); i++) {
                data.add(pattern.get(i));
            }
        }
        return data;
    }

    public ArrayList<Byte> getBytes(long length, long address) {

        // The fill is aligned to absolute addresses: the byte at address a is pattern[a % size].
        // Example: a 4-byte pattern, length 256 and address 258 give phaseShift 2, so the window
        // starts at pattern[2]. The repeated data is longer than phaseShift + length, so the
        // subList fits. An empty pattern makes the modulo throw ArithmeticException.
        long patternLength = pattern.size();
        long phaseShift = address % patternLength;
        ArrayList<Byte> data = dataWithPattern(pattern, pattern.size() * ((length / patternLength) + 2));
        ArrayList dataline = new ArrayList(data.subList((int) phaseShift, (int) (phaseShift + length)));

        long endAddress = address + length;

        PSStruct ps = findLastPredecessorAndFirstSuccessor(address, length);

        if (ps.successor - ps.predecessor > 0) {

            // Each overlapping block's bytes replace the fill at offset overlapStartAddress -
            // address. Example: a window at 0x100 of 256 bytes and a block at 0x180 of 0x100 bytes
            // copy 0x80 bytes into positions 0x80 to 0xFF.
            for (long currentBlockIndex = ps.predecessor; currentBlockIndex < ps.successor; currentBlockIndex++) {

                Block block = listAt(currentBlockIndex);
                long blockStartAddress = block.address;
                long blockEndAddress = blockStartAddress + block.size();
                long overlapStartAddress = Math.max(address, blockStartAddress);
                long overlapEndAddress = Math.min(endAddress, blockEndAddress);
                long overlapWriteLength = overlapEndAddress - overlapStartAddress;
                long blockStartOffset = overlapStartAddress - blockStartAddress;

                Block subBlock = block.subList((int) blockStartOffset, block.size());
                for (int j = 0; j < overlapWriteLength; j++) {
                    Byte value = subBlock.get(j);
                    dataline.set((int) (j + (overlapStartAddress - address)), value);
                }
            }
        }
        return dataline;
    }

    /**
     * Closes the reader, then the stream. If br.close throws, fis.close is skipped. If either
     * throws, the method returns false and fis stays set; only a full success clears fis.
     */
    protected boolean analyzeResourceAndClose(BufferedReader br) {
        try {
            br.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        fis = null;

        return true;
    }
}
