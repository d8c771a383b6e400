/*
 * Stand-in for a robot mower of the older line (a device), as the older app it.valsavik.ambrogiocore
 * reaches it: it reads each command with the project's own older protocol classes (Boot, Bridge,
 * CommBox, Config, Protocol, Remote, Robot, Serialslave: a code, then the arguments of its args map,
 * high byte first as Packet writes them) and answers the fields of its reply map. It keeps what is set:
 * the phones paired, the keys pressed, its date and time, and a small setup menu (a value, a date and
 * a time) that the remote menu commands walk and change. Its boards (the main board, and the display
 * module behind the main board's I2C bridge) each have a boot loader and a flash memory: erase blocks of
 * FLASH_BLOCK bytes (Boot.Erase by index, Boot.Blankcheck), Boot.Write programs only erased bytes (0xFF)
 * as a flash does, Boot.Read reads back; bytes never written read 0xFF. Boot.Reset starts the boot
 * loader, which takes Boot.Write into RAM; Boot.Jump runs the kernel loaded there, whose image starts
 * with the version word it answers (a programming kernel, the I2C or serial bridge); Boot.Run starts the
 * application, whose image starts at APPLICATION with its version word (program id, revision).
 * The bridge kernels answer on BRIDGE_SERVICE (Bridge.Select of the display starts its boot loader) and
 * hand SLAVE_SERVICE to the selected module; no module answers behind the serial bridge (no radio
 * receiver is fitted). As a communication box (program id 0xCD) it keeps the status of the robot in
 * its base: CommBox.Out sends it out, CommBox.Home home.
 */
package standin.robot;

import it.valsavik.ambrogiocore.library.communication.Packet;
import it.valsavik.ambrogiocore.library.communication.Service;
import it.valsavik.ambrogiocore.library.communication.protocol.Command;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Boot;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.CommBox;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Config;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Protocol;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Robot;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Serialslave;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LegacyRobot implements RobotLink.Responder {
    private static final byte REMOTE_SERVICE = (byte) 0x83;
    private static final byte BRIDGE_SERVICE = (byte) 0x81;
    private static final byte SLAVE_SERVICE = (byte) 0x82;
    private static final byte NO_NEXT = -1;
    /** Size of one erase block of the flash. */
    public static final int FLASH_BLOCK = 0x400;
    /** Where an application image starts, with its version word. */
    public static final int APPLICATION = 0x800;
    private static final byte ERASED = (byte) 0xFF;
    /** The version word of a boot loader. */
    private static final int BOOT_LOADER = 0x80000000;
    private static final int I2C_BRIDGE = 0x83;
    private static final int SERIAL_BRIDGE = 0x84;
    private static final byte DISPLAY_ID = (byte) 0x80;

    /** A board: its flash, the RAM a kernel is loaded into, and what runs on it. */
    public static final class Board {
        /** The flash memory: address to byte, erased bytes absent. */
        public final Map<Integer, Byte> flash = new java.util.TreeMap<Integer, Byte>();
        private final Map<Integer, Byte> ram = new java.util.HashMap<Integer, Byte>();
        private boolean inBootLoader;
        /** The version word of the kernel running in RAM, null when none runs. */
        private Integer kernel;

        Board(int application) {
            for (int i = 0; i < 4; i++) {
                flash.put(APPLICATION + i, (byte) (application >> (24 - 8 * i)));
            }
        }

        /** Starts the boot loader. */
        void reset() {
            inBootLoader = true;
            kernel = null;
            ram.clear();
        }

        /** The version word of what runs: the kernel, the boot loader or the application. */
        public int version() {
            return kernel != null ? kernel : inBootLoader ? BOOT_LOADER : word(flash, APPLICATION);
        }

        private static int word(Map<Integer, Byte> memory, int address) {
            int word = 0;
            for (int i = 0; i < 4; i++) {
                Byte b = memory.get(address + i);
                word = (word << 8) | ((b != null ? b : ERASED) & 0xFF);
            }
            return word;
        }
    }

    /** One option of the setup menu. */
    public static final class Option {
        final byte id;
        final byte parent;
        final byte type;
        final String label;
        final List<Byte> children = new ArrayList<Byte>();
        public short value;
        short min;
        short max;
        short step;
        String desc = "";
        public byte[] fields = new byte[3];

        Option(byte id, byte parent, byte type, String label) {
            this.id = id;
            this.parent = parent;
            this.type = type;
            this.label = label;
        }
    }

    private final Map<Byte, List<Command>> commands = new LinkedHashMap<Byte, List<Command>>();
    private final Map<Byte, Option> menu = new LinkedHashMap<Byte, Option>();
    public final byte programId;
    public final List<ByteBuffer> pairedPhones = new ArrayList<ByteBuffer>();
    public final List<Byte> keysPressed = new ArrayList<Byte>();
    public int seconds;
    public boolean inMenu;
    /** The main board, running the application of programId at revision. */
    public final Board main;
    /** The display module (application 0x20, revision 1) behind the main board's I2C bridge. */
    public final Board display = new Board(0x20000001);
    /** The module the bridge hands SLAVE_SERVICE to, null when none. */
    private Board selected;
    /** A communication box's status of its robot (CommBox.STATUS_*): in the base, charging. */
    public byte baseStatus = CommBox.STATUS_IN_CHARGE;

    public LegacyRobot(byte programId, int revision) {
        this.programId = programId;
        this.main = new Board(((programId & 0xFF) << 24) | (revision & 0xFFFF));
        for (Class<?> family : new Class<?>[]{Remote.class, Protocol.class, Boot.class, Bridge.class, CommBox.class,
                Config.class, Robot.class, Serialslave.class}) {
            for (Class<?> c : family.getDeclaredClasses()) {
                if (!Command.class.isAssignableFrom(c)) {
                    continue;
                }
                try {
                    Command command = (Command) c.getConstructor().newInstance();
                    List<Command> same = commands.get(command.code);
                    if (same == null) {
                        same = new ArrayList<Command>();
                        commands.put(command.code, same);
                    }
                    same.add(command);
                } catch (ReflectiveOperationException e) {
                    // a command built with arguments is not one the app sends as is
                }
            }
        }
        Option root = add(new Option((byte) 0, (byte) 0, (byte) 1, "Setup"));
        Option blade = add(new Option((byte) 1, root.id, (byte) 4, "Blade height"));
        blade.value = 40;
        blade.min = 20;
        blade.max = 70;
        blade.step = 5;
        blade.desc = "mm";
        Option date = add(new Option((byte) 2, root.id, (byte) 2, "Date"));
        date.fields = new byte[]{1, 1, 26};
        Option time = add(new Option((byte) 3, root.id, (byte) 3, "Start time"));
        time.fields = new byte[]{9, 30, 0};
    }

    private Option add(Option option) {
        menu.put(option.id, option);
        if (option.id != option.parent) {
            menu.get(option.parent).children.add(option.id);
        }
        return option;
    }

    public Option option(int id) {
        return menu.get((byte) id);
    }

    @Override
    public synchronized byte[] answer(byte service, byte[] payload) {
        if (payload.length == 0) {
            return null;
        }
        Command command = find(service, payload[0]);
        int running = main.version() >>> 24;
        Board board = service == SLAVE_SERVICE ? selected : main;
        if (command == null || board == null
                || service == BRIDGE_SERVICE && (main.kernel == null || running != I2C_BRIDGE && running != SERIAL_BRIDGE)) {
            return null;
        }
        Packet in = new Packet(payload);
        in.get_uint8();
        Map<String, Object> args = new LinkedHashMap<String, Object>();
        try {
            if (command.args != null) {
                for (Map.Entry<String, Object> field : command.args.entrySet()) {
                    args.put(field.getKey(), Service.get(in, field.getValue()));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        if (command.reply != null) {
            for (Map.Entry<String, Object> field : command.reply.entrySet()) {
                Object value = field.getValue();
                if (field.getKey().equals("ok") || field.getKey().equals("result")) {
                    value = (byte) 1;
                }
                reply.put(field.getKey(), value);
            }
        }
        respond(command, args, reply, board);
        Packet out = new Packet((byte) 0);
        out.packet.clear();
        if (command.reply != null) {
            for (Map.Entry<String, Object> field : command.reply.entrySet()) {
                Service.put(out, field.getValue(), reply.get(field.getKey()));
            }
        }
        byte[] bytes = new byte[out.packet.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = out.packet.get(i);
        }
        return bytes;
    }

    private Command find(byte service, byte code) {
        List<Command> candidates = commands.get(code);
        if (candidates == null) {
            return null;
        }
        for (Command c : candidates) {
            boolean remote = c.getClass().getEnclosingClass() == Remote.class;
            if (remote == (service == REMOTE_SERVICE)) {
                return c;
            }
        }
        return candidates.get(0);
    }

    /** What the robot does for each command it knows; the others just acknowledge. */
    private void respond(Command command, Map<String, Object> args, Map<String, Object> reply, Board board) {
        String name = command.getClass().getEnclosingClass().getSimpleName() + "." + command.getClass().getSimpleName();
        Option option = args.containsKey("option_id") ? menu.get((Byte) args.get("option_id")) : null;
        Map<Integer, Byte> flash = board.flash;
        switch (name) {
            case "Boot.Version":
                reply.put("id", board.version());
                break;
            case "Boot.Reset":
                board.reset();
                if (board == main) {
                    selected = null;
                }
                break;
            case "Boot.Jump":
                int start = (Integer) args.get("address");
                boolean loaded = board.inBootLoader && board.kernel == null && board.ram.containsKey(start);
                board.kernel = loaded ? Board.word(board.ram, start) : board.kernel;
                reply.put("ok", (byte) (loaded ? 1 : 0));
                break;
            case "Boot.Run":
                boolean application = Board.word(flash, APPLICATION) != -1;
                board.inBootLoader &= !application;
                board.kernel = application ? null : board.kernel;
                reply.put("result", (byte) (application ? 1 : 0));
                break;
            case "Bridge.Select":
                byte[] ids = ((ByteBuffer) args.get("id")).array();
                boolean found = main.version() >>> 24 == I2C_BRIDGE && (main.version() >> 16 & 0xFF) == 1 && ids[0] == DISPLAY_ID;
                selected = found ? display : null;
                if (found) {
                    display.reset();
                }
                reply.put("ok", (byte) (found ? 1 : 0));
                break;
            case "CommBox.Status":
                reply.put("status", baseStatus);
                break;
            case "CommBox.Out":
                baseStatus = CommBox.STATUS_OUT_SEND;
                break;
            case "CommBox.Home":
                baseStatus = CommBox.STATUS_HOME_SEND;
                break;
            case "Boot.Erase":
                for (int a = block(args); a < block(args) + FLASH_BLOCK; a++) {
                    flash.remove(a);
                }
                break;
            case "Boot.Blankcheck":
                boolean blank = true;
                for (int a = block(args); a < block(args) + FLASH_BLOCK; a++) {
                    blank &= !flash.containsKey(a);
                }
                reply.put("result", (byte) (blank ? 1 : 0));
                break;
            case "Boot.Write":
                int at = (Integer) args.get("address");
                byte[] bytes = ((ByteBuffer) args.get("bytes")).array();
                if (board.inBootLoader && board.kernel == null) {
                    for (int i = 0; i < bytes.length; i++) {
                        board.ram.put(at + i, bytes[i]);
                    }
                } else {
                    reply.put("result", (byte) (program(flash, at, bytes) ? 1 : 0));
                }
                break;
            case "Boot.Read":
                byte[] read = new byte[((ByteBuffer) command.reply.get("bytes")).capacity()];
                int address = (Integer) args.get("address");
                for (int i = 0; i < read.length; i++) {
                    read[i] = i < ((Byte) args.get("count") & 0xFF) && flash.containsKey(address + i) ? flash.get(address + i) : ERASED;
                }
                reply.put("bytes", ByteBuffer.wrap(read));
                break;
            case "Remote.PairRequest":
            case "Remote.Pair":
                pairedPhones.add((ByteBuffer) args.get("id"));
                break;
            case "Remote.Keypress":
                keysPressed.add((Byte) args.get("key"));
                break;
            case "Robot.Setdatetime":
                seconds = ((Number) args.get("datetime")).intValue();
                break;
            case "Remote.MenuEntry":
                inMenu = true;
                break;
            case "Remote.MenuExit":
                inMenu = false;
                break;
            case "Remote.OptionDown":
                reply.put("child_id", option != null && !option.children.isEmpty() ? option.children.get(0) : NO_NEXT);
                break;
            case "Remote.OptionUp":
                reply.put("parent_id", option != null ? option.parent : (byte) 0);
                break;
            case "Remote.OptionNext":
                reply.put("next_id", next(option));
                break;
            case "Remote.OptionType":
                reply.put("type", option != null ? option.type : (byte) 0);
                break;
            case "Remote.OptionLabel":
                reply.put("label", text(option != null ? option.label : "", ((ByteBuffer) command.reply.get("label")).capacity()));
                break;
            case "Remote.OptionValueGet":
                if (option != null) {
                    reply.put("value", option.value);
                    reply.put("min", option.min);
                    reply.put("max", option.max);
                    reply.put("step", option.step);
                    reply.put("desc", text(option.desc, ((ByteBuffer) command.reply.get("desc")).capacity()));
                }
                break;
            case "Remote.OptionValueSet":
                if (option != null) {
                    option.value = ((Number) args.get("value")).shortValue();
                }
                break;
            case "Remote.OptionDateGet":
                putFields(option, reply, "day", "month", "year");
                break;
            case "Remote.OptionDateSet":
                setFields(option, args, "day", "month", "year");
                break;
            case "Remote.OptionTimeGet":
                putFields(option, reply, "hour", "minute");
                break;
            case "Remote.OptionTimeSet":
                setFields(option, args, "hour", "minute");
                break;
            default:
                break;
        }
    }

    private static int block(Map<String, Object> args) {
        return ((Byte) args.get("index") & 0xFF) * FLASH_BLOCK;
    }

    /** Programs the bytes at address; a byte not erased can't take another value, and nothing is written then. */
    private static boolean program(Map<Integer, Byte> flash, int address, byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            Byte old = flash.get(address + i);
            if (old != null && old != bytes[i]) {
                return false;
            }
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != ERASED) {
                flash.put(address + i, bytes[i]);
            }
        }
        return true;
    }

    private byte next(Option option) {
        if (option == null || option.id == option.parent) {
            return NO_NEXT;
        }
        List<Byte> siblings = menu.get(option.parent).children;
        int i = siblings.indexOf(option.id);
        return i + 1 < siblings.size() ? siblings.get(i + 1) : NO_NEXT;
    }

    private static void putFields(Option option, Map<String, Object> reply, String... names) {
        if (option == null) {
            return;
        }
        for (int i = 0; i < names.length; i++) {
            reply.put(names[i], option.fields[i]);
        }
    }

    private static void setFields(Option option, Map<String, Object> args, String... names) {
        if (option == null) {
            return;
        }
        for (int i = 0; i < names.length; i++) {
            option.fields[i] = (Byte) args.get(names[i]);
        }
    }

    private static ByteBuffer text(String text, int size) {
        byte[] bytes = new byte[size];
        byte[] given = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(given, 0, bytes, 0, Math.min(given.length, size));
        return ByteBuffer.wrap(bytes);
    }
}
