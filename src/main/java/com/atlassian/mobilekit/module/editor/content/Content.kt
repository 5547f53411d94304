/*
 * Models one node of an ADF document tree: a type, an optional subtype, attributes, child nodes,
 * text, marks and, on the root, a version. Nodes come from JSON through Gson or the kotlinx
 * serializer, whose surrogate constructor runs a schema fix that defaults the root version. Nodes
 * are also made by the companion's factory methods on top of Builder, or by the internal build.
 * Public getters expose read-only views over the private mutable collections. Those collections
 * change only through the Editor returned by edit(), and any change shows up in views already
 * handed out.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.adf.builder.Builder
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Type.Companion.BLOCKQUOTE
import com.atlassian.mobilekit.module.editor.content.Type.Companion.BULLETLIST
import com.atlassian.mobilekit.module.editor.content.Type.Companion.CODEBLOCK
import com.atlassian.mobilekit.module.editor.content.Type.Companion.DATE
import com.atlassian.mobilekit.module.editor.content.Type.Companion.DOC
import com.atlassian.mobilekit.module.editor.content.Type.Companion.EMOJI
import com.atlassian.mobilekit.module.editor.content.Type.Companion.HARDBREAK
import com.atlassian.mobilekit.module.editor.content.Type.Companion.HEADING
import com.atlassian.mobilekit.module.editor.content.Type.Companion.LISTITEM
import com.atlassian.mobilekit.module.editor.content.Type.Companion.MEDIA
import com.atlassian.mobilekit.module.editor.content.Type.Companion.MENTION
import com.atlassian.mobilekit.module.editor.content.Type.Companion.ORDEREDLIST
import com.atlassian.mobilekit.module.editor.content.Type.Companion.PARAGRAPH
import com.atlassian.mobilekit.module.editor.content.Type.Companion.PLACEHOLDER
import com.atlassian.mobilekit.module.editor.content.Type.Companion.RULE
import com.atlassian.mobilekit.module.editor.content.Type.Companion.STATUS
import com.atlassian.mobilekit.module.editor.content.Type.Companion.TEXT
import com.atlassian.mobilekit.module.editor.content.Type.Companion.UNKNOWN
import com.atlassian.mobilekit.module.editor.content.serialization.ContentSerializer
import com.atlassian.mobilekit.module.editor.content.serialization.ContentSurrogate
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.Collections
import java.util.UUID
import kotlinx.serialization.Serializable
import org.json.JSONException

/**
 * Getters wrap the private lists and maps, so callers can read the tree but only Editor can change
 * it.
 */
@Serializable(ContentSerializer::class)
class Content() {

    @JsonAdapter(TypesGsonAdapter::class)
    var type: Type = UNKNOWN
        private set

    @JsonAdapter(SubTypeGsonAdapter::class)
    var subType: SubType? = null
        private set

    /**
     * Gives a read-only view over the live child list, not a snapshot, so a later Editor.remove is
     * visible through it. It is null when the node has no children.
     */
    val content: List<Content>?
        get() = mutableContent?.let { Collections.unmodifiableList(it) }

    /**
     * Gson fills this field from the JSON key "attrs"; the public attrs getter wraps it read-only.
     */
    @JsonAdapter(StringToAnyMapTypeAdapterFactory::class)
    @SerializedName("attrs")
    private var mutableAttrs: MutableMap<String, Any>? = null

    val attrs: Map<String, Any>?
        get() = mutableAttrs?.let { Collections.unmodifiableMap(it) }

    /**
     * Holds the children that Gson reads from the JSON key "content". It stays null, not empty,
     * when build or Gson find no children.
     */
    @SerializedName("content")
    private var mutableContent: MutableList<Content>? = null

    var text: String? = null
        private set

    var marks: List<Mark>? = null
        private set

    /**
     * Only the root DOC node normally carries a version. jsonPostProcessSchemaFix sets it to
     * CURRENT_VERSION when the parsed JSON has none.
     */
    var version: Int? = null
        private set

    /**
     * Counts as empty when there are no children, or exactly one child that itself has no
     * children. For example, a doc holding one paragraph with no content is empty, while a doc
     * with two empty paragraphs is not.
     */
    fun isEmpty(): Boolean = mutableContent.run {
        this == null || isEmpty() || (size == 1 && first().content.run { this == null || isEmpty() })
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Deep-copies the child tree by recursing on each child. Attrs and marks get new containers,
     * but their values and Mark objects are shared with the source.
     */
    constructor(content: Content) : this() {
        this.type = content.type
        this.subType = content.subType
        this.mutableAttrs = content.mutableAttrs?.toMutableMap()
        this.mutableContent = content.mutableContent?.map { Content(it) }?.toMutableList()
        this.text = content.text
        this.marks = content.marks?.toList()
        this.version = content.version
    }

    /**
     * Used by the kotlinx serializer. The child list is copied, but the child nodes are taken as
     * they are, and the schema fix runs last so the version defaulting applies.
     */
    internal constructor(contentSurrogate: ContentSurrogate) : this() {
        this.type = contentSurrogate.type
        this.subType = contentSurrogate.subType
        this.mutableAttrs = contentSurrogate.attrs?.toMutableMap() as MutableMap<String, Any>?
        this.mutableContent = contentSurrogate.content?.toMutableList()
        this.text = contentSurrogate.text
        this.marks = contentSurrogate.marks?.toList()
        this.version = contentSurrogate.version
        jsonPostProcessSchemaFix()
    }

    /**
     * Mutates the enclosing Content in place. Each method changes the outer node's private
     * collections, so views already returned by content and attrs reflect the change.
     */
    inner class Editor {
        /**
         * Returns null when there are no children. An index outside the list throws
         * IndexOutOfBoundsException from removeAt.
         */
        fun remove(index: Int): Content? = mutableContent?.removeAt(index)
        fun markEnlarged(enlarge: Boolean) {
            // Does nothing when the node has no attribute map, so a node built without attrs is
            // never marked enlarged.
            mutableAttrs?.set(ATTR_ENLARGE_EMOJI, enlarge)
        }

        /**
         * A null value is ignored. Otherwise the attribute map is created on demand, so metadata
         * can be attached to a node that had no attrs.
         */
        fun setMetadata(data: Any?) {
            if (data != null) {
                (mutableAttrs ?: HashMap<String, Any>().also {
                    mutableAttrs = it
                })[ATTR_METADATA] = data
            }
        }

        @Deprecated(message = "Will be removed in the future when https://issues.example/browse/JAM-1687 is done.")
        fun setEmptyCollection() {
            // Like markEnlarged, this only writes when an attribute map already exists.
            mutableAttrs?.set(ATTR_COLLECTION, "")
        }
    }

    fun edit(): Editor = Editor()

    /**
     * Flattens the subtree depth-first: all children's text comes first, then this node's own
     * text. If the node has no text, the "text" attribute is used, or an empty string when that is
     * absent too. For example, a paragraph holding text "a" followed by a hardBreak yields "a\n".
     */
    fun toPlainString(): String {
        val sb = StringBuilder()
        mutableContent?.forEach { sb.append(it.toPlainString()) }
        this.text?.let {
            sb.append(it)
        } ?: sb.append(getAttrOrEmptyString(this, ATTR_TEXT))
        return sb.toString()
    }

    /**
     * On a DOC node it warns when the parsed version is set and differs from CURRENT_VERSION, but
     * parsing still continues. It then fills a missing version with CURRENT_VERSION. On any other
     * node it replaces a null type with UNKNOWN.
     */
    internal fun jsonPostProcessSchemaFix() {
        if (type == DOC) {
            if (version != null && (version == null || CURRENT_VERSION != version)) {
                Sawyer.safe.w(TAG, "Parsing ADF version $version, but we only support version $CURRENT_VERSION. Dazed and confused but trying to continue.")
            }

            if (version == null) {
                version = CURRENT_VERSION
            }
        } else {
            if (type == null) {
                type = UNKNOWN
            }
        }
    }

    /**
     * subType and version take no part in equality. Marks are compared by size plus containment,
     * so [a, b] equals [b, a].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Content

        if (type != other.type) return false
        if (mutableContent != other.mutableContent) return false
        if (mutableAttrs != other.mutableAttrs) return false
        if (text != other.text) return false
        if (marks?.size != other.marks?.size ||
            other.marks?.let { marks?.containsAll(it) } == false
        ) return false

        return true
    }

    /**
     * Only the mark count is hashed, not the marks themselves, which keeps the hash consistent
     * with the order-insensitive mark comparison in equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (mutableContent?.hashCode() ?: 0)
        result = 31 * result + (mutableAttrs?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (marks?.size ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(type=$type, mutableContent=$mutableContent, mutableAttrs=$mutableAttrs, text=$text, marks=$marks)"
    }

    companion object {

        /**
         * Several keys share the same string ("text", "url"), so those constants differ only by
         * name.
         */
        const val ATTR_ID = "id"
        const val ATTR_TEXT = "text"
        const val ATTR_DESCRIPTION = "description"
        const val ATTR_DESCRIPTION_TEXT = "text"
        const val ATTR_TITLE = "title"
        const val ATTR_TITLE_TEXT = "text"
        const val ATTR_TYPE = "type"
        const val ATTR_COLLECTION = "collection"
        const val ATTR_ENLARGE_EMOJI = "enlarge"
        const val ATTR_LEVEL = "level"
        const val ATTR_TIMESTAMP = "timestamp"
        const val ATTR_STATE = "state"
        const val ATTR_LOCAL_ID = "localId"
        const val ATTR_COLOR = "color"
        const val ATTR_LINK = "link"
        const val ATTR_LINK_URL = "url"
        const val ATTR_METADATA = "metadata"
        const val ATTR_CONTAINER_ARI = "containerAri"
        const val ATTR_OBJECT_ARI = "objectAri"
        const val ATTR_HREF = "href"
        const val ATTR_BG = "background"
        const val ATTR_ORDER = "order"
        const val ATTR_VALUE = "value"
        const val ATTR_BG_URL = "url"
        const val ATTR_TEXT_URL = "textUrl"
        const val ATTR_PREVIEW = "preview"
        const val ATTR_PREVIEW_URL = "url"
        const val ATTR_TARGET = "target"
        const val ATTR_ANNOTATION_TYPE = "annotationType"
        const val ATTR_EXTENTION_KEY = "extensionKey"
        const val ATTR_EXTENTION_TYPE = "extensionType"
        const val ATTR_PARAMETERS = "parameters"
        const val ATTR_PARAMETERS_MACRO_PARAMS = "macroParams"
        const val ATTR_PARAMETERS_MACRO_PARAMS_JIRA_LINK = "jiraLink"
        const val ATTR_OCCURRENCE_KEY = "occurrenceKey"
        const val ATTR_PANEL_TYPE = "panelType"
        const val ATTR_PANEL_COLOR = "panelColor"
        const val ATTR_PANEL_ICON_ID = "panelIconId"
        const val ATTR_PANEL_ICON = "panelIcon"
        const val ATTR_SHORT_NAME = "shortName"
        const val ATTR_USER_TYPE = "userType"
        const val ATTR_ACCESS_LEVEL = "accessLevel"
        const val ATTR_COLLAPSIBLE = "collapsible"
        const val ATTR_ANNOTATION_TYPE_INLINE_COMMENT = "inlineComment"

        /**
         * The schema version stamped on documents that carry none, and the one the parse warning
         * compares against.
         */
        const val CURRENT_VERSION = 1

        const val NEW_LINE = '\n'

        const val TAG = "ADFContent"

        /**
         * The list is copied, so later changes to the caller's list do not reach the new document.
         */
        fun contentListToDocument(content: List<Content>): Content {
            return build(type = DOC, content = content.toMutableList(), attrs = emptyMap(), marks = emptyList(), text = null)
        }

        /**
         * Empty content, attrs or marks leave the matching field null, which isEmpty and the
         * getters treat as absent. The content list is stored as given, not copied, so the caller
         * must not keep mutating it.
         */
        internal fun build(
            type: Type,
            content: MutableList<Content>,
            attrs: Map<String, Any>,
            marks: List<Mark>,
            text: String?
        ): Content = Content().apply {
            this.type = type
            if (content.isNotEmpty()) {
                this.mutableContent = content
            }
            if (attrs.isNotEmpty()) {
                this.mutableAttrs = attrs.toMutableMap()
            }
            if (marks.isNotEmpty()) {
                this.marks = marks
            }
            this.text = text
        }

        /**
         * Returns the metadata attribute only when its runtime class is assignable to
         * expectedType; otherwise it returns null instead of throwing a cast error.
         */
        fun <T> getMetadata(content: Content, expectedType: Class<T>): T? {
            val mdata = content.mutableAttrs?.get(ATTR_METADATA)
            @Suppress("UNCHECKED_CAST")
            return if (mdata != null && expectedType.isAssignableFrom(mdata.javaClass)) mdata as T? else null
        }

        fun getAttrAsString(content: Content, attrKey: String): String = getAttrOrEmptyString(content, attrKey)

        fun getAttrOrEmptyString(content: Content, attrKey: String): String = getAttrOrDefault(content, attrKey, "") ?: ""

        fun getAttrOrNull(content: Content, attrKey: String): String? = getAttrOrDefault(content, attrKey, null)

        /**
         * Any non-null attribute value is converted with toString, so an Int level 2 comes back as
         * "2". A missing key or a null value yields defaultValue.
         */
        fun getAttrOrDefault(content: Content, attrKey: String, defaultValue: String?): String? {
            var result: String? = defaultValue
            val mdata = content.mutableAttrs?.get(attrKey)
            if (mdata != null) {
                result = mdata.toString()
            }
            return result
        }

        private class SimpleBuilder(type: Type) : Builder<SimpleBuilder>(type)

        fun plainText(string: String?): Content = SimpleBuilder(TEXT).text(string).build()
        fun richText(text: String?): TextBuilder<*> = document().richText().text(text)

        /**
         * Falls back to showing the href itself when text is null or empty.
         */
        fun link(href: String, text: String?): Content = SimpleBuilder(TEXT)
            .text(if (text.isNullOrEmpty()) href else text)
            .mark(MarkType.LINK, "href", href)
            .build()

        /**
         * value must not be null; the !! throws NullPointerException otherwise. A null or empty
         * text falls back to value.
         */
        fun actionMark(value: String?, text: String?): Content = SimpleBuilder(TEXT)
            .text(if (text.isNullOrEmpty()) value else text)
            .mark(MarkType.ACTION, Content.ATTR_TARGET, value!!)
            .build()

        fun code(code: String): Content = SimpleBuilder(CODEBLOCK).text(code).build()
        fun horizontalRule(): Content = SimpleBuilder(RULE).build()

        fun mention(mentionId: String, name: String?): Content = baseMention(mentionId, name).build()
        /**
         * The display-name attribute is added only when name is non-null.
         */
        private fun baseMention(mentionId: String, name: String?): Builder<*> = SimpleBuilder(MENTION)
            .attr(Content.ATTR_ID, mentionId).apply { if (name != null) attr(Content.ATTR_TEXT, name) }

        fun mention(mentionId: String, name: String?, access: String?): Content = baseMention(mentionId, name, access).build()
        /**
         * The access level is added only when it is non-empty, so null and "" both leave the
         * attribute out.
         */
        private fun baseMention(mentionId: String, name: String?, access: String?): Builder<*> = baseMention(mentionId, name).apply {
            if (!access.isNullOrEmpty()) {
                attr(ATTR_ACCESS_LEVEL, access)
            }
        }

        /**
         * Adds userType on top of the access-level overload, again only when it is non-empty.
         */
        fun mention(mentionId: String, name: String?, access: String?, userType: String?): Content = baseMention(mentionId, name, access).apply {
            if (!userType.isNullOrEmpty()) {
                attr(ATTR_USER_TYPE, userType)
            }
        }.build()

        fun emoji(shortcut: String): Content = SimpleBuilder(EMOJI).attr(ATTR_SHORT_NAME, shortcut).build()
        fun emoji(shortcut: String, fallback: String?): Content = SimpleBuilder(EMOJI).attr(ATTR_SHORT_NAME, shortcut).attr(ATTR_TEXT, fallback).build()
        fun emoji(id: String, shortName: String?, fallback: String?): Content =
            SimpleBuilder(EMOJI).attr(ATTR_ID, id).attr(ATTR_SHORT_NAME, shortName).attr(ATTR_TEXT, fallback).build()
        /**
         * The enlarge attribute is written only when it is true and is never stored as false.
         */
        fun emoji(id: String, shortName: String?, fallback: String?, enlarge: Boolean): Content =
            SimpleBuilder(EMOJI).attr(ATTR_ID, id).attr(ATTR_SHORT_NAME, shortName).attr(ATTR_TEXT, fallback).apply {
                if (enlarge) {
                    attr(ATTR_ENLARGE_EMOJI, true)
                }
            }.build()

        fun placeholder(text: String): Content = SimpleBuilder(PLACEHOLDER).attr(ATTR_TEXT, text).build()
        /**
         * Always tags the node with the file media type, whatever the id refers to.
         */
        fun media(id: String, collection: String?) = SimpleBuilder(MEDIA)
            .attr(ATTR_ID, id)
            .attr(ATTR_COLLECTION, collection)
            .attr(ATTR_TYPE, MediaType.FILE.label)
            .build()

        fun media(
            type: String,
            id: String,
            collection: String,
            occurrenceKey: String
        ): Content {
            // Resolves the string through MediaType.from, and the stored attribute is that type's
            // label.
            val mediaType: MediaType = MediaType.from(type)

            return SimpleBuilder(MEDIA)
                .attr(ATTR_ID, id)
                .attr(ATTR_COLLECTION, collection)
                .attr(ATTR_TYPE, mediaType.label)
                .apply {
                    // An empty occurrenceKey is omitted rather than stored as an empty attribute.
                    if (occurrenceKey.isNotEmpty()) {
                        attr(ATTR_OCCURRENCE_KEY, occurrenceKey)
                    }
                }
                .build()
        }

        fun media(
            type: MediaType,
            id: String,
            collection: String,
            occurrenceKey: String
        ) = media(type.label, id, collection, occurrenceKey)

        /**
         * The heading text becomes a single plain-text child, with the level stored as an Int
         * attribute.
         */
        fun header(text: String, level: Int): Content = SimpleBuilder(HEADING).attr(ATTR_LEVEL, level).content(plainText(text)).build()
        /**
         * Wraps the text in a paragraph inside the blockquote, because the quote holds paragraphs
         * rather than bare text.
         */
        fun quote(text: String): Content = SimpleBuilder(BLOCKQUOTE).content(SimpleBuilder(PARAGRAPH).content(plainText(text)).build()).build()
        fun bulletList(vararg items: String): Content = buildList(items, BULLETLIST)
        fun orderedList(vararg items: String): Content = buildList(items, ORDEREDLIST)

        /**
         * Each string becomes a list item holding a paragraph of plain text, added in argument
         * order. With no items, the list node has no children.
         */
        private fun buildList(items: Array<out String>, list: Type): Content {
            val builder = SimpleBuilder(list)
            addListItems(builder, items)
            return builder.build()
        }

        private fun addListItems(builder: Builder<*>, items: Array<out String>) {
            for (s in items) {
                builder.content(listItem(s))
            }
        }

        fun listItem(each: String): Content = SimpleBuilder(LISTITEM).content(SimpleBuilder(PARAGRAPH).content(plainText(each)).build()).build()
        /**
         * The break carries "\n" as its text attribute, which is what toPlainString emits for it.
         */
        fun hardBreak(): Content = SimpleBuilder(HARDBREAK).attr(ATTR_TEXT, "\n").build()
        fun document(): DocumentBuilder = DocumentBuilder()
        fun canEdit(content: Content): Boolean = ContentTraverse.forEditableContent().traverse(content)
        /**
         * The timestamp is stored as a decimal string, so 42 becomes "42".
         */
        fun date(timestamp: Long): Content = SimpleBuilder(DATE).attr(ATTR_TIMESTAMP, timestamp.toString()).build()

        @JvmOverloads
        fun status(text: String, color: String, localId: String = randomUuid()): Content =
            SimpleBuilder(STATUS).attr(ATTR_TEXT, text).attr(ATTR_COLOR, color).attr(ATTR_LOCAL_ID, localId).build()

        private fun randomUuid() = UUID.randomUUID().toString()

        /**
         * Unlike build, this keeps an empty, non-null child list. It describes the same document
         * as emptyContentJSON.
         */
        fun emptyContent() = Content().apply {
            type = DOC
            mutableContent = mutableListOf()
            version = 1
        }

        fun emptyContentJSON(): String = "{\"content\":[],\"type\":\"${DOC.label}\",\"version\":1}"

        @Throws(ContentParsingException::class, IOException::class, JSONException::class)
        fun fromJson(contentJson: String): Content = ContentParser.fromJson(contentJson)
        /**
         * Produces a doc with a single paragraph that holds the given text.
         */
        fun fromText(text: String): Content = document().paragraph().appendText(text).appendToDocument().build()
    }

    @Deprecated("Use Content.fromJson and Content.toJson methods instead or com.atlassian.mobilekit.module.editor.content.VersionCheckingContentAdapterFactory")
    open class VersionCheckingContentAdapterFactory : com.atlassian.mobilekit.module.editor.content.VersionCheckingContentAdapterFactory()
}
