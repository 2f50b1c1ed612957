/*
 * Replaces a braced count match, such as {3}, with three dot image tags.
 */
package app.quiz.ui

object DotRepeater : (MatchResult) -> String {
    override fun invoke(matchResult: MatchResult): String {
        val dotCount = matchResult.value.replace("{", "").replace("}", "").toInt()
        return "<img src='quiz_dot_icon'> ".repeat(dotCount)
    }
}
