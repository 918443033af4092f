/*
 * Moshi adapter that maps the single questions key of QuestionDashboardResponse to and from a
 * list. Each element goes through the QuestionsResponse adapter that Moshi supplies.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionDashboardResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<QuestionDashboardResponse>() {
	/**
	 * Only questions is matched, at index 0. selectName returns -1 for every other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("questions")

	private val listOfQuestionsResponseAdapter: JsonAdapter<List<QuestionsResponse>> =
	    moshi.adapter(Types.newParameterizedType(List::class.java, QuestionsResponse::class.java),
	    emptySet(), "questions")

	override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("QuestionDashboardResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): QuestionDashboardResponse {
		var questions: List<QuestionsResponse>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys and their values are skipped rather than rejected.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit null list throws here, while an empty list is accepted.
					questions = listOfQuestionsResponseAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("questions", "questions", reader)
				}
			}
		}
		reader.endObject()
		// Runs only after the whole object has been read. A missing questions key throws
		// missingProperty instead of giving an empty dashboard.
		return QuestionDashboardResponse(
				questions = questions ?: throw
				        Util.missingProperty("questions", "questions", reader)
		)
	}

	/**
	 * Writes the list under questions. A null value throws unless the adapter is wrapped with
	 * nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: QuestionDashboardResponse?) {
		if (value == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("questions")
		listOfQuestionsResponseAdapter.toJson(writer, value.questions)
		writer.endObject()
	}
}
