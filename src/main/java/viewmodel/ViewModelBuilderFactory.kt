package viewmodel

/**
 * Hands each screen its own ViewModelBuilder.
 */
class ViewModelBuilderFactory {

    fun create(): ViewModelBuilder = ViewModelBuilder()
}
