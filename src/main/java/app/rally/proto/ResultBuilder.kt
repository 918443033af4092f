/*
 * Wraps a RallyRewardSource.Builder, forwarding each typed setter to the matching builder method,
 * and build returns the built RallyRewardSource. Instances come only from create because the
 * constructor is private, and all state lives in the wrapped builder.
 */
package app.rally.proto

import com.google.protobuf.h_2
import pm.Checkpoint
import pm.Detail
import pm.Dispatchers
import pm.Header
import pm.Meta
import pm.Status
import pm.Summary

class ResultBuilder private constructor(
    private val builder: RallyRewardSource.Builder
) {
    fun setHeader(value: Header) {
        builder.setHeader(value)
    }

    fun setFooter(value: Checkpoint) {
        builder.setFooter(value)
    }

    fun setBody(value: Dispatchers) {
        builder.setBody(value)
    }

    fun setSummary(value: Summary) {
        builder.setSummary(value)
    }

    fun setDetail(value: Detail) {
        builder.setDetail(value)
    }

    fun setExtra(value: h_2) {
        builder.setExtra(value)
    }

    fun setStatus(value: Status) {
        builder.setStatus(value)
    }

    fun setMeta(value: Meta) {
        builder.setMeta(value)
    }

    fun setNote(value: h_2) {
        builder.setNote(value)
    }

    fun setCount(value: Int) {
        builder.setCount(value)
    }

    fun build(): RallyRewardSource {
        return builder.build()
    }

    companion object {
        /**
         * The builder passed in is stored by reference, so changes made through the caller's own
         * reference also appear in this wrapper.
         */
        fun create(builder: RallyRewardSource.Builder): ResultBuilder = ResultBuilder(builder)
    }
}
