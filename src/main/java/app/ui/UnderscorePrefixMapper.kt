package app.ui

// 매칭된 값 앞에 '_'를 붙여 반환
object UnderscorePrefixMapper : Function1<MatchResult, CharSequence> {
    override fun invoke(match: MatchResult): CharSequence {
        return "_" + match.value
    }
}
