package curl

import curl.modifier.HeaderModifier

class CurlConfiguration @JvmOverloads constructor(
  val headerModifiers: List<HeaderModifier> = emptyList(),
  val components: List<CommandComponent> = CommandComponent.DEFAULT_COMPONENTS,
  val flags: CurlFlags = CurlFlags.DEFAULT,
  val limit: Long = 1024 * 1024L,
  val delimiter: String = " "
)
