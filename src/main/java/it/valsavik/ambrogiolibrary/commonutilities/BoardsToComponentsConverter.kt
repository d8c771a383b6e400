package it.valsavik.ambrogiolibrary.commonutilities

import it.valsavik.ambrogiolibrary.database.model.Component_DAO
import it.valsavik.ambrogiolibrary.robots.programmers.Exceptions
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

/**
 * A robot's boards as stored components: the first board is the main one, the others hang under
 * it.
 */
object BoardsToComponentsConverter {

    @JvmStatic
    @Throws(Exceptions.BoardException::class)
    fun convertToComponents(boards: List<BaseBoard>): Component_DAO {
        if (boards.isEmpty()) throw Exceptions.BoardException("No board read")
        val components = boards.map { board ->
            if (!board.hasValidSerial()) throw Exceptions.BoardException("Board ${board.type} has no serial")
            Component_DAO(board.type, board.fullType, board.programId, board.serial, board.revision.toString())
        }
        return components[0].apply { this.components.addAll(components.drop(1)) }
    }
}
