package app.mapping2

interface KeyedListMapper {
    /**
     * Same shape as ListMapper, with a prefix string passed alongside.
     */
    fun convertWithKey(prefix: String, source: List<*>): ArrayList<*>
}
