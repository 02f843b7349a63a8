/*
 * Walks the tokens inside the given ranges. At each opening group token it tries to glue either a
 * parenthesised group followed by a call, or a call optionally followed by an empty group, into
 * nested rules. Tokens that no match consumes are collected as unglued indices for the final
 * result.
 */
package app.zenvanor

import parsing.Glue
import parsing.Glue.GlueResult
import parsing.Glue.GlueResultBuilder
import parsing.Glue.Rule
import parsing.IndexListBuilder
import parsing.Match
import parsing.TokenList
import parsing.TokenList.Cursor
import ranges.Range
import tokentypes.GlueKind
import tokentypes.Tokens

/**
 * Glues certain token sequences into span ranges.
 */
class RangeGluer : Glue {
  override fun glue(tokens: TokenList, rangesToGlue: List<Range>): GlueResult {
    var results = GlueResultBuilder()
    val unglued = IndexListBuilder()
    var cursor: Cursor = tokens.RangeCursor(rangesToGlue)
    while (cursor.token != null) {
      if (cursor.token == Tokens.GROUP_OPEN) {
        val match = tryGlue(cursor)
        if (match != null) {
          // Resume after the match's last token, so its tokens are neither glued again nor marked
          // unglued.
          cursor = match.cursor.next()
          results = results.add(match)
          continue
        }
      }
      unglued.add(cursor.index)
      cursor = cursor.next()
    }
    return results.build(unglued.build())
  }

  companion object {
    fun tryGlue(iterator: Cursor): Match? {
      // The longer sequence pattern is tried first, with a lone call group as the fallback.
      return glueSequence(iterator) ?: glueBracketGroup(iterator)
    }

    private fun glueSequence(iterator: Cursor): Match? {
      val start = iterator.index
      val parenMatch = GlueMatchers.matchParenthesized(iterator) ?: return null
      var cursor = parenMatch.cursor.next()
      if (cursor.token == Tokens.SEPARATOR) {
        cursor = cursor.next()
      }
      val callMatch = GlueMatchers.matchCallOpen(cursor) ?: return null
      cursor = callMatch.cursor
      // The inner rules come first, then a SEQUENCE rule spanning from the opening group to the
      // call's closing token.
      return Match(
        cursor,
        parenMatch.rules + callMatch.rules + Rule(
          Range(start, cursor.index + 1),
          GlueKind.SEQUENCE
        ),
        parenMatch.tokens + callMatch.tokens
      )
    }

    /**
     * glues call group.
     */
    private fun glueBracketGroup(iterator: Cursor): Match? {
      val start = iterator.index
      val preMatch = GlueMatchers.matchCallOpen(iterator) ?: return null
      var cursor = preMatch.cursor
      var next = cursor.next()
      if (next.token == Tokens.SEPARATOR) {
        next = next.next()
      }

      // An empty group directly after the call extends the match
      if (next.token == Tokens.GROUP_OPEN && next.peek(1) == Tokens.GROUP_CLOSE) {
        // Moves onto the empty group's closing token, so the range covers that group.
        cursor = next.next()
      }
      return Match(
        cursor,
        preMatch.rules + Rule(Range(start, cursor.index + 1), GlueKind.BRACKET_GROUP),
        preMatch.tokens
      )
    }
  }
}
