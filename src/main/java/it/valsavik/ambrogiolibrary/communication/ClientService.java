package it.valsavik.ambrogiolibrary.communication;

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository;
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Client astratto
 */
public abstract class ClientService {

    private static final boolean DEBUG = false;

    //SERVICES
    public static final byte BACKEND_SERVICE = 0x71;
    public static final byte TEST_SERVICE = -1;                 //0xFF
    public static final byte REMOTE_SERVICE = -125;             //0x83
    public static final byte REMOTE_TEST = -121;                //0x87
    public static final byte WIRE_SERVICE = -124;               //0x84
    public static final byte BOOT_SERVICE = -128;               //0x80
    /**
     * Service ids above 0x7F are written as signed bytes: -103 is 0x99 (256 - 103 = 153), and -111
     * is 0x91.
     */
    public static final byte COMMBOX_SERVICE = -103;
    public static final byte USERMENU_SERVICE = -104;
    public static final byte SENSORS_SERVICE = -105;
    public static final byte SONAR_SERVICE = -106;
    public static final byte RIGHT_WHEEL_SERVICE = -107;
    public static final byte LEFT_WHEEL_SERVICE = -108;
    public static final byte RIGHT_BLADE_SERVICE = -109;
    public static final byte MIDDLE_BLADE_SERVICE = -110;
    public static final byte LEFT_BLADE_SERVICE = -111;
    public static final byte BRIDGE_MASTER_SERVICE = -127;      //0x81
    public static final byte BRIDGE_SLAVE_SERVICE = -126;       //0x82

    //TAGS
    protected static final String TAG = "SRV";

    /**
     * Per-attempt reply wait in seconds. transceive multiplies it by 1000, giving 500 ms, so with
     * RETRY = 10 a command can block for about 5 s.
     */
    protected static final double TIMEOUT = 0.5; //in seconds (s)
    protected static final int RETRY = 10;

    private Frame decoder;
    public double timeout;
    NotificationRepository ntfRepo;
    private byte srv;    //Service

    private byte seq; //sequence number
    private int mStatus;    //Status (ClientStatus)
    List<Byte> mReadBuffer;
    byte[] mReply;

    final Object mReplyLock = new Object();

    /**
     * When true, processData skips STX/ETX framing and CRC checks and hands all buffered input
     * over as one raw reply.
     */
    boolean mTranparentMode = false;

    public void setTransparentMode(boolean mode) {
        mTranparentMode = mode;
    }

    /**
     * Must run before any send or receive. processData and transceive use the read buffer and
     * decoder, which are only created here.
     */
    public void initialize() {
        this.timeout = TIMEOUT;
        this.ntfRepo = new NotificationRepository();
        this.mReadBuffer = new ArrayList<>();
        this.decoder = new Frame();
        this.seq = 0;
    }

    protected void quit() {
        //unsubscribe notification
        if (this.ntfRepo != null) {
            this.ntfRepo.clear();
            this.ntfRepo = null;
        }
    }

    public void setService(byte s) {
        this.srv = s;
    }

    public byte getService() {
        return this.srv;
    }

    /**
     * Each attempt builds a new frame with the next sequence number. A late reply to an earlier
     * attempt then fails isValidReply and is routed to notifications. The reply is polled in a
     * busy loop that takes the lock on every pass.
     */
    private byte[] transceive(int retry, ProtocolObj.ProtocolCommand command) throws Exception {
        synchronized (this) {
            this.decoder.reset();
        }
        for (int i = 0; i < retry; i++) {
            synchronized (this) {
                //Costruisco i frames da spedire
                byte[] frame = prepareNextCommandFrame(command.encode());
                printDebug("TX: ", frame);
                // The status is set under the same lock before send. This lets a reply that
                // arrives while send is still running be recognised as the awaited one.
                this.mStatus = ClientStatus.WAIT_COMMAND_REPLY; //Vado in waiting
                send(frame);   //Spedisco il comando
            }
            long start = System.currentTimeMillis();
            long current = System.currentTimeMillis();
            long elapsed = (current - start);
            while (elapsed <= (1000.0 * this.timeout)) {
                //Ascolto per timeout * 1000 ms la risposta
                synchronized (this) {
                    if (mReply != null) {
                        // The reply is cleared after it is copied, so the next command cannot pick
                        // up this stale answer.
                        byte[] response = this.mReply.clone();
                        this.mReply = null;
                        this.mStatus = ClientStatus.IDLE;   //Setto in idle
                        return response;
                    }
                }
                elapsed = (System.currentTimeMillis() - start);
            }
        }
        //TIMEOUT FINITO
        this.mStatus = ClientStatus.IDLE;       //Ripristino status
        throw new Exception("Transceive Error");    //Errore di comunicazione
    }

    //Pulisco la risposta
    private byte[] cleanReply(byte[] original) {
        // Drops zero and five other specific byte values wherever they occur, not only at the
        // edges, so the result can be shorter than the input.
        List<Byte> cleaned = new ArrayList<>();
        for (byte b : original)
            if (b != 0 && b != -86 && b != 85 && b != 121 && b != 70 && b != 82)
                cleaned.add(b);
        byte[] ret = new byte[cleaned.size()];
        for (int idx = 0; idx < cleaned.size(); idx++)
            ret[idx] = cleaned.get(idx);
        return ret;
    }

    //Lascio il riceiver in ascolto fino all'arrivo del byte di risposta o allo scadere del tempo
    public byte[] command_receiver(byte[] command, byte[] expected, int retry, double timeout) throws Exception {
        return command_receiver(command, expected, retry, timeout, false);
    }

    //Lascio il riceiver in ascolto fino all'arrivo del byte di risposta o allo scadere del tempo
    public byte[] command_receiver(byte[] command, byte[] expected, int retry, double timeout, boolean clean) throws Exception {
        // Raw exchange with no framing or sequence check. It reads whatever lands in mReply, which
        // processData fills directly in transparent mode. A reply shorter than expected is
        // discarded and polling continues within the same attempt. Each retry re-sends the
        // command.
        for (int j = 0; j < retry; j++) {
            printDebug("TX_SYEL #" + j + ": ", command);
            send(command);  //Spedisco il comando raw
            long start = System.currentTimeMillis();
            long current = System.currentTimeMillis();
            long elapsed = (current - start);
            byte[] packet;
            while (elapsed <= (1000.0 * timeout)) {
                synchronized (this) {
                    if (this.mReply != null && this.mReply.length > 0) {
                        packet = new byte[this.mReply.length];
                        printDebug("RX_SYEL: ", this.mReply);
                        for (int i = 0; i < this.mReply.length; i++)
                            packet[i] = this.mReply[i];
                        if (clean)
                            packet = cleanReply(packet);
                        this.mReply = null;
                        if (packet.length >= expected.length)
                            return packet;
                    }
                }
                current = System.currentTimeMillis();
                elapsed = (current - start);
            }
        }
        throw new Exception("Transceive Error");
    }

    //Lascio il riceiver in ascolto fino all'arrivo del byte di risposta o allo scadere del tempo
    public byte[] command_receiver(byte[] command, int expected, int retry, double timeout) throws Exception {
        return command_receiver(command, expected, retry, timeout, false);
    }

    //Lascio il riceiver in ascolto fino all'arrivo del byte di risposta o allo scadere del tempo
    public byte[] command_receiver(byte[] command, int expected, int retry, double timeout, boolean clean) throws Exception {
        // Same as the array overload, but the expected reply is given as a minimum length.
        for (int j = 0; j < retry; j++) {
            printDebug("TX_SYEL #" + j + ": ", command);
            send(command);  //Spedisco il comando raw
            long start = System.currentTimeMillis();
            long current = System.currentTimeMillis();
            long elapsed = (current - start);
            byte[] packet;
            while (elapsed <= (1000.0 * timeout)) {
                synchronized (this) {
                    if (this.mReply != null && this.mReply.length > 0) {
                        packet = new byte[this.mReply.length];
                        printDebug("RX_SYEL: ", this.mReply);
                        for (int i = 0; i < this.mReply.length; i++)
                            packet[i] = this.mReply[i];
                        if (clean)
                            packet = cleanReply(packet);
                        this.mReply = null;
                        if (packet.length >= expected)
                            return packet;
                    }
                }
                current = System.currentTimeMillis();
                elapsed = (current - start);
            }
        }
        throw new Exception("Transceive Error");
    }

    /**
     * Returns null for null input. The double-brace initializer creates an anonymous ArrayList
     * subclass.
     */
    public ArrayList<Byte> makeCommandList(byte[] command) {
        if (command == null) return null;
        return new ArrayList<Byte>() {{
            for (byte cmd : command)
                add(cmd);
        }};
    }

    /**
     * The sequence number is pre-incremented, so the first frame after initialize carries 1. The
     * byte wraps from 127 to -128 (0x7F to 0x80) and cycles through all 256 values.
     */
    private byte[] prepareNextCommandFrame(byte[] data) {
        //Prendo il sieguente numero di sequenza
        this.seq = (byte) ((++seq) % 0x100);
        //Calcola il CRC
        byte crc = CRC8.calculate(this.seq, this.srv, data);

        /*
         * SEQ | SRV | PAY | CRC | (altra sequenza) ...
         */
        ByteBuffer frame = ByteBuffer.allocate(1 + 1 + data.length + 1);
        // Unescaped frame size is payload + 3. For example, a 4-byte payload gives 7 bytes before
        // encode escapes them and adds STX and ETX.
        frame.put(this.seq);
        frame.put(this.srv);
        frame.put(data);
        frame.put(crc);
        //Ritorno il buffer normalizzato
        return this.decoder.encode(frame.array());
    }

    /**
     * Input accumulates in mReadBuffer across calls. In transparent mode each call replaces any
     * reply not yet consumed.
     */
    protected void processData(List<Byte> data) {
        mReadBuffer.addAll(data);
        //I bytes in arrivo vengono passati allo stream decoder per ottenere un singolo frame completo di protocollo
        while (mReadBuffer.size() > 0) {
            if (mTranparentMode) {
                synchronized (this) {
                    int n = mReadBuffer.size();
                    mReply = new byte[n];
                    for (int i = 0; i < n; i++)
                        mReply[i] = mReadBuffer.remove(0);
                }
            } else {
                // Framed input is fed to the decoder one byte at a time. A non-null result is a
                // complete STX..ETX body.
                byte byteRead = mReadBuffer.remove(0);
                List<Byte> packet;
                synchronized (this) {
                    packet = this.decoder.putc(byteRead);
                }
                if (packet != null) {
                    packet = Frame.unescape(packet); //Tolgo l'ESCAPE
                    byte[] frame = new byte[packet.size()];
                    for (int i = 0; i < frame.length; i++)   //List to array
                        frame[i] = packet.get(i);
                    //Se e' un comando ben formato
                    if (isValidPacket(frame)) {
                        printDebug("RX: ", frame);
                        synchronized (this) {
                            // A frame counts as the reply only while a command is waiting and its
                            // seq and srv match the last frame sent. Every other frame with a
                            // valid CRC, including ones arriving while idle, is delivered as a
                            // notification.
                            if (this.mStatus == ClientStatus.WAIT_COMMAND_REPLY && isValidReply(frame)) {
                                        /*
                                     * SEQ | SRV | PAY | CRC
                                     * Mi levo SEQ, SRV, CRC
                                     */
                                this.mReply = new byte[frame.length - 1 - 1 - 1];
                                // Keeps only the payload: a 7-byte frame yields 4 bytes copied
                                // from index 2.
                                System.arraycopy(frame, 2, this.mReply, 0, this.mReply.length);
                                // Stops at the reply. Any bytes after it stay in mReadBuffer and
                                // are decoded on the next processData call.
                                break;
                            } else {
                                //Non e' una risposta attesa: la tratto come notifica
                                processNotification(frame);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isValidPacket(byte[] packet) {
        return (packet != null && CRC8.check(packet));
    }

    /**
     * Compares against the current sequence number, so only the most recent command can be
     * answered.
     */
    private boolean isValidReply(byte[] packet) {
        return (packet != null && packet[0] == this.seq && packet[1] == this.srv);
    }

    public void addSubscription(NotificationRepository.NotificationListener listener, NotificationRepository.NotificationTable table) {
        // After quit clears ntfRepo, subscribe and unsubscribe calls are ignored.
        if (listener == null || this.ntfRepo == null) return;
        this.ntfRepo.subscribe(listener, table, table.service());
    }

    public void removeSubscription(NotificationRepository.NotificationListener listener, NotificationRepository.NotificationTable table) {
        if (listener == null || this.ntfRepo == null) return;
        this.ntfRepo.unsubscribe(listener, table.service());
    }

    /**
     * @param data raw data received
     */
    private synchronized void processNotification(byte[] data) {
        // Called from processData while the lock on this is already held. The synchronized method
        // re-enters that same lock.
        if (this.ntfRepo == null || data == null) return;
        this.ntfRepo.processNotification(data);
    }

    public abstract void send(String data);

    /**
     * Definisce il metodo di trasporto del protocollo
     *
     * @param data byte da spedire
     */
    public abstract void send(byte[] data);

    /**
     * Analizza i possibili status del client (comunicazione attiva)
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientStatus {
        /**
         * Source-retention annotation used only as a holder for int constants. mStatus stores
         * these plain ints.
         */
        int BUSY = 4;
        int IDLE = 1;
        int WAIT_COMMAND_REPLY = 2;
        int WAIT_COMMAND_SYEL_REPLY = 3;
        int NO_REPLY = -1;
    }

    public <T extends ProtocolObj.ProtocolCommand> T command(T command)
            throws InstantiationException, IllegalAccessException {
        return command(command, RETRY);
    }

    /**
     * Decodes the reply into the same command object and returns it. It returns null when every
     * attempt times out or any exception is thrown. The reply is decoded by reflection: the Java
     * callers catch InstantiationException and IllegalAccessException around each command.
     */
    public <T extends ProtocolObj.ProtocolCommand> T command(T command, int retry)
            throws InstantiationException, IllegalAccessException {
        // One exchange at a time: a poll task and a caller sharing the client would take each
        // other's replies.
        synchronized (exchange) {
            try {
                byte[] bytes = this.transceive(retry, command);
                if (bytes != null)
                    command.decode(bytes);
                return command;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private final Object exchange = new Object();

    private void printDebug(String message, byte[] data) {
    }

    private void printDebug(String message, List<Byte> data) {
    }
}
