/*
 * Wraps a ProtoMessage.Builder so callers can set its value field and build the message; instances
 * come only from Factory.wrap.
 */
package unnamed

import com.google.protobuf.h_2

class ProtoBuilderWrapper private constructor(
    private val builder: ProtoMessage.Builder
) {
    fun setValue(value: h_2) {
        builder.setValue(value)
    }

    fun build(): ProtoMessage {
        return builder.build()
    }

    companion object Factory {
        fun wrap(builder: ProtoMessage.Builder): ProtoBuilderWrapper {
            return ProtoBuilderWrapper(builder)
        }
    }
}
