/*
 * Keeps a memory image as address-tagged byte blocks, held in ascending address order when
 * putBytes sorts, and answers reads in which uncovered addresses come from a repeating filler
 * pattern. A subclass opens its source with loadResource or loadPath, which leave the stream in
 * fis, then parses it and feeds each record to putBytes, and finally calls analyzeResourceAndClose
 * to close both reader and stream. putBytes and getBytes both find the blocks that a byte range
 * overlaps with findLastPredecessorAndFirstSuccessor.
 */
package it.valsavik.ambrogiocore.library.robot.programmer;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class RomImage {
    /**
     * Filler for addresses that no block covers, one 0xFF byte after construction; getBytes aligns
     * it so that pattern index address % length lands on each address.
     */
    public ArrayList<Byte> pattern = new Block();
    protected Context context;

    protected String header;
    protected String recordCount;
    protected String startAddress;
    /**
     * Widest address in bytes seen so far; SRecordImage sets it and raises it.
     */
    protected int addrsize;
    protected InputStream fis;

	public RomImage(Context context) {
        pattern.add((byte)0xFF);
        blockList = new BlockList();
        this.context = context;
	}

    protected class PSStruct {
        long predecessor, successor;
    }

    /**
     * Runs two binary searches. predecessor is the first index whose block ends after address, and
     * successor is the first index from there whose block starts at or past address + size, so
     * blocks predecessor..successor-1 overlap the range and equal values mean none do; blocks that
     * merely touch the range are excluded. Example: blocks [0x100,0x110) and [0x200,0x210) with
     * address 0x108 and size 0x100 (end 0x208) give 0 and 2.
     */
    protected PSStruct findLastPredecessorAndFirstSuccessor(long address, long size) {
        PSStruct ps = new PSStruct();

        long pred = 0;
        long last = blockList.size();
        while (pred < last) {
            long mid = (pred + last) / 2;
            long rend = listAt(mid).address + listAt(mid).size();
            if (rend <= address) {
                pred = mid + 1;
            } else {
                last = mid;
            }
        }

        long succ = pred;
        last = blockList.size();
        long end = address + size;
        while (succ < last) {
            long mid = (succ + last) / 2;
            long raddress = listAt(mid).address;
            if (end > raddress) {
                succ = mid + 1;
            } else {
                last = mid;
            }
        }

        ps.predecessor = pred;
        ps.successor = succ;
        return ps;
    }

    public class Block extends ArrayList<Byte> {
        private static final long serialVersionUID = 1L;
        protected long address;

        @Override
        public Block subList(int start, int end) {
            Block ret = new Block(address);
            ret.addAll(super.subList(start, end));
            return ret;
        }

        public long getAddress() {
            return address;
        }

        public Block() {}

        public Block(long address) {
            this.address = address;
        }

        public Block(ArrayList<Byte> data, long address) {
            addAll(data);
            this.address = address;
        }
    }
    protected class BlockList extends ArrayList<Block> {
        private static final long serialVersionUID = 1L;
    }

    private BlockList blockList;

    public Block listAt(long at) {
	    return blockList.get((int) at);
	}
	public Block listLast() {
		return listAt(blockList.size() - 1);
	}
	protected void listAdd(Block block) {
		blockList.add(block);
	}
	protected void listInsert(Block block, int index) {
		blockList.add(index, block);
	}
	/**
	 * Parses two hex digits per byte, so "0aFF" gives 0x0A, 0xFF (stored as -1); an odd trailing
	 * digit is ignored, and a non-hex pair throws NumberFormatException.
	 */
	public static ArrayList<Byte> hexToData(String hex) {
		ArrayList<Byte> ret = new ArrayList<Byte>();
		for (int i = 0; i < hex.length() / 2; i++) {
            int val = Integer.parseInt(hex.substring(i * 2, (i * 2) + 2), 16);
            ret.add((byte) val);
		}
		return ret;
	}
	public long getBlockCount() {
		return blockList.size();
	}

    /**
     * With sort, data overlapping stored blocks is spliced in at their index, and the rest is
     * inserted in address order, which the binary searches rely on. Without sort it is appended at
     * the tail.
     */
    protected void putBytes(ArrayList<Byte> data, long address, boolean sort) {
        long insertAt = blockList.size();
        if (sort) {
            PSStruct ps = findLastPredecessorAndFirstSuccessor(address, data.size());

            insertAt = ps.predecessor;
            if (ps.successor - ps.predecessor > 0) {
                // i only counts the overlapped blocks; insertAt is what walks the list, since each
                // insert shifts later indices.
                for (int i = (int) ps.predecessor; i < ps.successor; i++) {
                    Block block = listAt(insertAt);
                    long raddress = block.address;
                    // Data lying before the block becomes its own block in front of it. Example:
                    // block [0x10,0x14) and 6 bytes at 0x0E give a new block [0x0E,0x10) and leave
                    // 4 bytes starting at 0x10.
                    if (address < raddress) {
                        int size = (int) Math.min(data.size(), raddress - address);
                        ArrayList<Byte> subData = new ArrayList<Byte>(data.subList(0, size));
                        Block newBlock = new Block(subData, address);
                        listInsert(newBlock, (int) insertAt++);
                        data = new ArrayList<Byte>(data.subList(size, data.size()));
                        address += size;
                    }
                    long rend = raddress + block.size();
                    // The overlap is written into a rebuilt copy: the block's first offset bytes,
                    // then size bytes of data, then its tail; in the example, offset 0 and size 4
                    // replace all of [0x10,0x14).
                    if (address < rend) {
                        long size = Math.min(data.size(), rend - address);
                        long offset = address - raddress;
                        Block updatedBlock = new Block(raddress);
                        for (int o = 0; o < offset; o++) {
                            updatedBlock.add(block.get(o));
                        }
                        for (int j = 0; j < size; j++) {
                            updatedBlock.add(data.get(j));
                        }
                        updatedBlock.addAll(block.subList((int) (offset + size), block.size()));
                        blockList.remove((int) insertAt);
                        listInsert(updatedBlock, (int) insertAt++);
                        // Consumed bytes are dropped from data; any remainder is inserted as a new
                        // block after the loop.
                        data = new ArrayList<Byte>(data.subList((int) size, data.size()));
                        address += size;
                    }
                }
            }
        }

        // Leftover data, or all of it when nothing overlapped, goes in at insertAt, which keeps
        // address order; neighbouring blocks are not merged.
        if (data.size() > 0) {
            listInsert(new Block(data, address), (int) insertAt);
        }
    }

    protected ArrayList<Byte> dataWithPattern(ArrayList<Byte> p, long count) {
		ArrayList<Byte> ret = new ArrayList<Byte>();
		for (int n = 0; n < count; n++) {
			for (int i = 0; i < p.size(); i++) {
				ret.add(p.get(i));
			}
		}
		return ret;
	}

    /**
     * Returns size bytes from address: filler first, then each overlapping block's intersection
     * [h, k) copied over it. With the one-byte pattern and blocks [0x0E,0x10) and [0x10,0x14), 4
     * bytes at 0x0F take byte 1 of the first block and bytes 0–2 of the second.
     */
    public ArrayList<Byte> getBytes(long size, long address) {
        long psize = pattern.size();
        long offset = address % psize;
        // The filler is longer than needed so that the slice offset..offset+size always fits; a
        // 1-byte pattern gives 2 + size bytes.
        ArrayList<Byte> empty = dataWithPattern(pattern, pattern.size() * (2 + size / psize));
        ArrayList<Byte> data = new ArrayList<Byte>(empty.subList((int) offset, (int)(offset + size)));

        PSStruct ps = findLastPredecessorAndFirstSuccessor(address, size);
        long end = address + size;
        if (ps.successor - ps.predecessor > 0) {
            for (int i = (int) ps.predecessor; i < ps.successor; i++) {
                Block block = listAt(i);
                long raddress = block.address;
                long rend = raddress + block.size();
                long h = Math.max(address, raddress);
                long k = Math.min(end, rend);
                block = block.subList((int) (h - raddress), block.size());
                for (int j = 0; j < k - h; j++) {
                    data.set((int) ((h - address) + j), block.get(j));
                }
            }
        }

        return data;
    }
    protected BufferedReader loadResource(int resource) {
        fis = context.getResources().openRawResource(resource);
        return new BufferedReader(new InputStreamReader(fis, Charset.forName("UTF-8")));
    }
    /**
     * Paths starting with "kernels" or "tools" open from the app assets and all others from the
     * file system; on failure the trace is printed and null is returned.
     */
    protected BufferedReader loadPath(String path) {
        BufferedReader reader = null;
        try {
            if (path.startsWith("kernels") || path.startsWith("tools")) {
                fis = context.getResources().getAssets().open(path);
            } else {
                fis = new FileInputStream(path);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return reader;
        } catch (IOException e) {
            e.printStackTrace();
            return reader;
        }
        reader = new BufferedReader(new InputStreamReader(fis, Charset.forName("UTF-8")));
        return reader;
    }
	/**
	 * Closes the reader, then fis, and clears fis; if a close throws, it returns false and fis
	 * stays set.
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
