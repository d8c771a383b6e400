/*
 * Uploads a raw binary file to a component behind a serial bridge. Each attempt loads the bridge
 * kernel and shortens the client timeout. It then polls with 'x' expecting "yy" and enters write
 * mode with 'f' expecting 'F'. Finally program streams the file in framed blocks of at most 128
 * bytes, each matched against an expected reply frame. A failed step starts a new attempt, and
 * once MAX_TRY attempts are used an upload error is reported.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AM3000RX2011Device extends Programmer {

	public AM3000RX2011Device(Client client, String application, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
	}
	

	protected static final int MAX_PACKET_BLOCK_SIZE = 128;
	/**
	 * Attempts allowed in _update; with 2, a failed step is retried once.
	 */
	private static final int MAX_TRY = 2;
	
	@Override
	public String getLabel() {
		return "Back RX";
	}
	
	@Override
	protected void _update(Map<String, Object> _setup) {
		setup = _setup;
		int count = 0;
		boolean checkEnd = false;
		
		//The procedure will run once forever until it succeeds, if it fails is called again for a second time
		while(!checkEnd){
			count++;
			//Set the bridge serial software to set the fw serial software
			setBridge();
			log("bridge ok");
			// The previous value is restored at the end of any iteration that reaches those lines;
			// the 'x' and 'f' exchanges below each wait with 0.5.
			double timeout = client.timeout;
			client.timeout = 0.5;
			//Gives time to the component to stop transmitting.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			//Send the command 'x' asking for the fw serial software.
			if (!pollSerial(40)) {
				//No response, try again.
				if (count < MAX_TRY) {
					continue;
				} else {
					delegate.programmerUploadError();
					break;
				}
			}
			//It should have arrived the fw serial software signature ('y'), try to start the write_mode
			if (!startSerialWrite(40)) {
				//no signature received, try again.
				if (count < MAX_TRY) {
					continue;
				} else {
					delegate.programmerUploadError();
					break;
				}
			}
			
			log("startWrite ok");
			delegate.programmerWriting();
			client.timeout = 3.0;
			if(program()){
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				delegate.programmerUploadCompleted();
				checkEnd = true;
			} else {
				//fail, stop everything.
				if(count<MAX_TRY){
					continue;
				} else {
					delegate.programmerUploadError();
					checkEnd = true;
				}
			}
			client.timeout = 0.5;
			log("done");
			client.timeout = timeout;
		}
	}
	
	/**
	 * Sends the file named by application after switching the client service to -127 and then
	 * -126. It returns false when the file cannot be opened or when a block gets no matching reply
	 * after 11 sends. Each data frame is 00 00 03 01, then a length byte (data count plus one for
	 * the address byte), the address byte, the data, and a checksum over everything from the
	 * length byte on.
	 */
	public boolean program() {
		client.setService((byte) -127);
        File data = new File(application);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(application);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if(fis == null){
            return false;
        }
        InputStream br = new BufferedInputStream(fis);
        int data_addr_l = 0;
        int read_data_len = MAX_PACKET_BLOCK_SIZE; //Lunghezza pacchetti default
        
        double timeout = client.timeout;
        client.timeout = 0.5;
        
        client.setService((byte) -126);
        long file_len = data.length();
        int progress=0;
        // Integer division, so a final partial block pushes the ratio past 1, and Math.min clamps
        // it. For example, 300 bytes gives 2 here and blocks of 128, 128 and 44, reported as 0.5,
        // 1.0 and 1.0. A file under 128 bytes gives 0, so p is infinite and is clamped to 1.0.
        int progress_tot= (int)(file_len / MAX_PACKET_BLOCK_SIZE);
        while (file_len > 0) {
            byte[] send_buff = {0x00, 0x00, 0x03, 0x01};
            byte[] data_bytes;
            
            {
                read_data_len = (int) Math.min(file_len, MAX_PACKET_BLOCK_SIZE);
            } 
            data_bytes = new byte[read_data_len];
            
    		ArrayList<Byte> bytes = new ArrayList<Byte>();
    		for(byte i : send_buff) bytes.add(i);
    		bytes.add((byte) (read_data_len + 1));
    		
    		bytes.add((byte) data_addr_l);
    		
			try {
				br.read(data_bytes, 0, read_data_len);
			} catch (IOException e) {
				e.printStackTrace();
			}
			for(byte i : data_bytes) bytes.add(i);
			bytes.add(checksum(bytes.subList(4, bytes.size())));
            
			List<Byte> reply = Utils.arrayToList(new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 0x00, (byte) data_addr_l});
			// The expected acknowledgement echoes the block address; its last byte is one more
			// than the checksum of the bytes from index 4 on.
			reply.add((byte) (1 + checksum(reply.subList(4, reply.size()))));
    		
            // Controlla la risposta
            int retry = 10;
            // The first send plus up to 10 retries. After 11 failures retry ends at -1, and the
            // check below turns that into a false return.
            while (!sendProgramData(bytes, reply, 1)) { // controllo del pacchetto di scrittura (modulo di verifica)
                if (retry-- <= 0) break;
            }
            if (retry < 0) {
            	//errore di comunicazione, programmazione non completata
            	return false;
            }
            
            
            // Next address section
            {
                file_len -= read_data_len;
                // The address advances by 2 per block and only its low eight bits are sent, so
                // after 128 blocks it starts again from 0.
                data_addr_l += 2;
            }
            
            progress++;
            float p = (float) (1.0 * progress / progress_tot);
            
            class ProgressTask implements Runnable{
            	private final float p;
            	private final ProgrammerDelegate d;
            	
            	public ProgressTask(ProgrammerDelegate d, float p){
            		this.d = d;
            		this.p = p;
            	}
            	
            	@Override
            	public void run(){
            		d.programmerProgress(p);
            	}
            }
            
            // Each block's progress goes out on its own new thread, so the delegate is called off
            // this thread and in no guaranteed order.
            Thread progressThread = new Thread(new ProgressTask(delegate, Math.min(p, 1.0f)));
            progressThread.start();
        }
        
        
        // Closing frame with length byte 1 that carries only the final address; its
        // acknowledgement has 0x01 where the data acknowledgement has 0x00.
        List<Byte> bytes = Utils.arrayToList(new byte[]{0x00, 0x00, 0x03, 0x01, 0x01, (byte) data_addr_l});
		bytes.add(checksum(bytes.subList(4, bytes.size())));
		List<Byte> reply = Utils.arrayToList(new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 0x01, (byte) data_addr_l});
		reply.add((byte) (1 + checksum(reply.subList(4, reply.size()))));
	    sendProgramData(bytes, reply, 1);
        
		client.timeout = timeout;
		// Chiudo gli stream
		
		try {
			br.close();
	        fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
        return true;
	}
	
	/**
	 * Polls on service -128, then resets, polls and loads the kernel at setup's "bridgeSyel" path,
	 * stopping at the first step that fails.
	 */
	private boolean setBridge() {
		client.setService((byte) -128);
		poll(50);
		return reset(5) && poll(5) && loadKernel(new SRecordImage((String) setup.get("bridgeSyel"), context));
	}
	
	private Map<String,Object> sendCommand(List<Byte> commands, List<Byte> exp)
	{
		// A reply longer than 64 bytes makes put throw BufferOverflowException. rewind puts the
		// position back at 0 so readers see the reply from its start.
		ByteBuffer buffer = ByteBuffer.allocate(64);
		
		List<Byte> ret = client.command(commands, exp);
		if(ret == null) return null;
		for(byte b : ret) {
			buffer.put(b);
		}
		buffer.rewind();
		return ImmutableMap.of("bytes", buffer);
	}
	
	/**
	 * count is decremented before each send, so at most count commands go out. A count of 1 means
	 * a single try, and 0 or less returns false with nothing sent.
	 */
	protected boolean commandReceiver(List<Byte> cmd, List<Byte> exp, int count) {
		log("");
		
		do {
			if(count-- <= 0) return false;
		} while (sendCommand(cmd, exp) == null);
		return true;
	}
	
	protected boolean pollSerial(int count) {
		return commandReceiver(Arrays.asList((byte) 'x'),
					 		   Arrays.asList((byte) 'y',(byte) 'y'),
					 		   count);
	}
	
	protected boolean startSerialWrite(int count) {
		return commandReceiver(Arrays.asList((byte) 'f'),
		 		   			   Arrays.asList((byte) 'F'),
		 		   			   count);
	}

	protected boolean sendProgramData(List<Byte> pres, List<Byte> exp, int count) {
		return commandReceiver(pres, exp, count);
	}


}
