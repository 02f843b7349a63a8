/*
 * Recognises token patterns starting at a cursor: balanced parenthesised groups, quoted or
 * inner-bracketed prefixes, non-empty flat calls, and runs. Each returns null when the pattern
 * does not fit. Otherwise it returns a Match whose cursor sits on the last consumed token, with a
 * rule whose range ends one past that token. matchParenthesized and matchCallOpen also record the
 * indices of the tokens between their parentheses.
 */
package app.zenvanor

import parsing.Glue.Rule
import parsing.IndexListBuilder
import parsing.Match
import parsing.TokenList.Cursor
import parsing.TokenLookahead
import ranges.Range
import tokentypes.GlueKind
import tokentypes.Tokens

class GlueMatchers {
  companion object {
    fun matchParenthesized(iterator: Cursor): Match? {
      if (iterator.token != Tokens.GROUP_OPEN) {
        return null
      }
      val start = iterator.index
      val targetIndices = IndexListBuilder()
      var cursor: Cursor = iterator.next()

      // First count parentheses to ensure that it is ended by matching
      var openParens = 1
      // The decrement runs only on a closing token, so nested pairs keep the loop going. For ( ( x
      // ) ) at indices 0 to 4, the loop stops at 4 with indices 1, 2 and 3 recorded.
      while (cursor.token != null && (cursor.token != Tokens.GROUP_CLOSE || --openParens != 0)) {
        targetIndices.add(cursor.index)
        if (cursor.token == Tokens.GROUP_OPEN) {
          ++openParens
        }
        cursor = cursor.next()
      }
      return if (cursor.token == Tokens.GROUP_CLOSE) {
        Match(
          cursor,
          listOf(
            Rule(Range(start, cursor.index + 1), GlueKind.PARENTHESIZED)
          ),
          targetIndices.build()
        )
      } else {
        // Input ran out before the group balanced.
        null
      }
    }

    fun matchAttachedPrefix(iterator: Cursor): Match? {
      if (iterator.token == Tokens.SEPARATOR) {
        return null
      }
      val start = iterator.index
      val terminator = if (iterator.token == Tokens.QUOTE || iterator.token == Tokens.ALT_QUOTE) {
        // A quote closes on the same kind of quote, and nesting is not counted.
        iterator.token
      } else if (iterator.token == Tokens.INNER_OPEN) {
        Tokens.INNER_CLOSE
      } else {
        return null
      }
      var cursor: Cursor = iterator.next()
      while (cursor.token != null && cursor.token != terminator) {
        cursor = cursor.next()
      }
      if (cursor.token == null) {
        return null
      }
      return Match(
        cursor,
        listOf(
          Rule(Range(start, cursor.index + 1), GlueKind.ATTACHED_PREFIX)
        )
      )
    }

    fun matchCallOpen(iterator: Cursor): Match? {
      if (iterator.token != Tokens.GROUP_OPEN) {
        return null
      }
      val start = iterator.index
      val targetIndices = IndexListBuilder()
      var cursor: Cursor = iterator.next()
      while (cursor.token != Tokens.GROUP_CLOSE && cursor.token != null) {
        targetIndices.add(cursor.index)

        if (cursor.token == Tokens.GROUP_OPEN) {
          // A nested group ends the scan on an opening token, so the close check below fails and
          // null is returned.
          break
        }
        cursor = cursor.next()
      }
      if (cursor.token == Tokens.GROUP_CLOSE) {
        val end = cursor.index
        // Rejects an empty pair, whose close sits directly after the open.
        if (end != start + 1) {
          return Match(
            cursor,
            listOf(
              Rule(Range(start, end + 1), GlueKind.CALL_OPEN)
            ),
            targetIndices.build()
          )
        }
      }
      return null
    }

    fun matchRunOpen(iterator: Cursor): Match? {
      if (iterator.token == Tokens.SEPARATOR || iterator.token == Tokens.INNER_CLOSE) {
        return null
      }
      val start = iterator.index

      val isQuery = iterator.token == Tokens.ENCLOSED_OPEN
      var cursor = if (isQuery) iterator.next() else iterator
      // Tracks whether an inner group is currently open
      var optAllowed = false
      // In enclosed mode the run extends to the closing token. Otherwise it stops on the current
      // token in four cases: when it is the last token, when it comes before an unmatched inner
      // close, when TokenLookahead.hasBothColors holds, or when it is a second inner open while
      // one is already open.
      while (cursor.token != null && (!isQuery || cursor.token != Tokens.ENCLOSED_CLOSE)) {
        if (!isQuery) {
          if (cursor.token == Tokens.INNER_OPEN) {
            if (optAllowed) {
              break
            }
            optAllowed = true
          }
          val peek = cursor.peek(1)
          if (TokenLookahead.hasBothColors(cursor, 1) || peek == null) {
            break
          } else if (peek == Tokens.INNER_CLOSE) {
            if (!optAllowed) {
              break
            }
            optAllowed = false
          }
        }
        cursor = cursor.next()
      }
      // An inner group still open at the stop fails the match, and this includes the nested-open
      // case.
      if (cursor.token == null || optAllowed) {
        return null
      }
      return Match(
        cursor,
        listOf(
          Rule(Range(start, cursor.index + 1), GlueKind.RUN_OPEN)
        )
      )
    }
  }
}
