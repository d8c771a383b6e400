/*
 * Outcome of a file lookup on the robot: either FileInfo with size and CRC32, or one of several
 * failure kinds, each still carrying the requested filename.
 */
package it.valsavik.ambrogiolibrary.robots.filesystem

sealed class AmbrogioFile(val filename: String) {

    class FileInfo(filename: String, var size: Int, val crc32: Int) : AmbrogioFile(filename = filename)

    class FileNotFound(filename: String) : AmbrogioFile(filename = filename)

    class FileCorruptedError(filename: String) : AmbrogioFile(filename = filename)

    class FileSystemError(filename: String, val errorCode: kotlin.Int) : AmbrogioFile(filename = filename)

    class UnexpectedError(filename: String) : AmbrogioFile(filename = filename)
}
