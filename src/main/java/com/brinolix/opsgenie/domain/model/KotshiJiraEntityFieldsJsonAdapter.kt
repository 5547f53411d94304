/*
 * Converts JiraEntityFields to and from JSON, delegating each nested object (issue type, status,
 * project, priority, assignee) to its own adapter obtained from Moshi. fromJson reads all six
 * keys, then requires summary, issueType, status and project, gathering every missing one into a
 * single JsonDataException. priority and assignee may be absent or null. The issue type travels
 * under the lowercase JSON key issuetype while the property is issueType. toJson writes that same
 * key, so a written object can be read back.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiJiraEntityFieldsJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<JiraEntityFields>("KotshiJsonAdapter(JiraEntityFields)") {

    /**
     * Each delegate adapter is requested once here, and the third argument labels the property in
     * Moshi's messages.
     */
    private val issueTypeAdapter: JsonAdapter<JiraEntityType> = moshi.adapter(JiraEntityType::class.java, emptySet(), "issueType")

    private val statusAdapter: JsonAdapter<JiraEntityStatus> = moshi.adapter(JiraEntityStatus::class.java, emptySet(), "status")

    private val projectAdapter: JsonAdapter<JiraEntityProject> = moshi.adapter(JiraEntityProject::class.java, emptySet(), "project")

    private val priorityAdapter: JsonAdapter<JiraEntityPriority> = moshi.adapter(JiraEntityPriority::class.java, emptySet(), "priority")

    private val assigneeAdapter: JsonAdapter<JiraEntityAssignee> = moshi.adapter(JiraEntityAssignee::class.java, emptySet(), "assignee")

    /**
     * The second key is lowercase issuetype; branch 1 below and the error text both depend on that
     * spelling and position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("summary", "issuetype", "status", "project", "priority", "assignee")

    override fun fromJson(reader: JsonReader): JiraEntityFields? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var summary: String? = null
        var issueType: JiraEntityType? = null
        var status: JiraEntityStatus? = null
        var project: JiraEntityProject? = null
        var priority: JiraEntityPriority? = null
        var assignee: JiraEntityAssignee? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        summary = reader.nextString()
                    }
                }
                1 -> {
                    issueType = issueTypeAdapter.fromJson(reader)
                }
                2 -> {
                    status = statusAdapter.fromJson(reader)
                }
                3 -> {
                    project = projectAdapter.fromJson(reader)
                }
                4 -> {
                    priority = priorityAdapter.fromJson(reader)
                }
                5 -> {
                    assignee = assigneeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        if (summary == null) {
            errorBuilder = errorBuilder.appendNullableError("summary")
        }
        if (issueType == null) {
            // Passes the JSON key alongside the property name because the two differ here.
            errorBuilder = errorBuilder.appendNullableError("issueType", "issuetype")
        }
        if (status == null) {
            errorBuilder = errorBuilder.appendNullableError("status")
        }
        if (project == null) {
            errorBuilder = errorBuilder.appendNullableError("project")
        }
        // For example, a body with only summary and project reports issueType and status together
        // in one exception, followed by the reader's path.
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // priority and assignee skip the check and may be null, which is why they are passed
        // without !!.
        val result = JiraEntityFields(
            summary = summary!!,
            issueType = issueType!!,
            status = status!!,
            project = project!!,
            priority = priority,
            assignee = assignee
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: JiraEntityFields?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("summary")
        writer.value(value.summary)
        writer.name("issuetype")
        issueTypeAdapter.toJson(writer, value.issueType)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("project")
        projectAdapter.toJson(writer, value.project)
        writer.name("priority")
        // Optional values still go through their adapters when null, so the delegate decides how a
        // missing priority or assignee is written.
        priorityAdapter.toJson(writer, value.priority)
        writer.name("assignee")
        assigneeAdapter.toJson(writer, value.assignee)
        writer.endObject()
    }
}
