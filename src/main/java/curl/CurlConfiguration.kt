/*
 * Holds curl command settings: header modifiers, command components, flags, a delimiter defaulting
 * to a space, and a limit defaulting to 1048576.
 */
package curl

import com.moczul.ok2curl.CommandComponent
import com.moczul.ok2curl.Flags as CurlFlags
import com.moczul.ok2curl.modifier.HeaderModifier

class CurlConfiguration @JvmOverloads constructor(
  val headerModifiers: List<HeaderModifier> = emptyList(),
  val components: List<CommandComponent> = CommandComponent.DEFAULT,
  val flags: CurlFlags = CurlFlags.EMPTY,
  val limit: Long = 1024 * 1024L,
  val delimiter: String = " "
)
