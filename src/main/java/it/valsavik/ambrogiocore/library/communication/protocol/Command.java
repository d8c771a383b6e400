/*
 * Describes one protocol command as a code byte plus optional argument and reply maps, where null
 * marks a map the command lacks. Each construction runs ProtocolDef's constructor, so every
 * instance gets a higher order() key than the one before.
 */
package it.valsavik.ambrogiocore.library.communication.protocol;

import java.util.Map;

public class Command extends ProtocolDef {
    public byte code;
    public Map<String, Object> args;
    public Map<String, Object> reply;

    public Command(byte code) {
        this.code = code;
        this.reply = null;
        this.args = null;
    }

    public Command(byte code, Map<String, Object> reply) {
        this.code = code;
        this.reply = reply;
        this.args = null;
    }

    public Command(byte code, Map<String, Object> reply, Map<String, Object> args) {
        this.code = code;
        this.reply = reply;
        this.args = args;
    }
}
