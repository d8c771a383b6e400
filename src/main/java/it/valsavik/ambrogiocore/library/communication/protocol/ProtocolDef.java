package it.valsavik.ambrogiocore.library.communication.protocol;

/**
 * Keeps a memory of the order in which instances are created.
 */
public class ProtocolDef {
    public static int instanceIndex = 0;

    private int orderKey;

    public ProtocolDef() {
        // The static counter is shared by every subclass, and the first instance gets key 1.
        instanceIndex++;
        orderKey = instanceIndex;
    }

    public int order() {
        return orderKey;
    }
}
