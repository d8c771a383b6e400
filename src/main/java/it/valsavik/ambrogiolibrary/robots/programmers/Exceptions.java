package it.valsavik.ambrogiolibrary.robots.programmers;

/**
 * Exceptions raised while reading the boards of a robot.
 */
public class Exceptions {
    /**
     * A board value that has not been read (or is unknown) was asked for.
     */
    public static class BoardException extends Exception {
        public BoardException() {
            super();
        }

        public BoardException(String message) {
            super(message);
        }
    }
}
