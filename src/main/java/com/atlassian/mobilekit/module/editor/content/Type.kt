/*
 * Keeps a registry of content node types keyed by their label string. Each instance puts itself
 * into the shared map during construction, under a lock on that map. from() then resolves labels
 * against the map and creates and caches an UnknownType for any label not yet registered. The
 * companion exposes every fixed object under an upper-case alias, and toString renders the label
 * in upper case.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.module.editor.content.serialization.TypesSerializer
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * All types of ADF items. Every created type registers itself by its label.
 */
@Serializable(with = TypesSerializer::class)
sealed class Type(val label: String, val scrollable: Boolean = false) {

    /**
     * Runs for every instance, each UnknownType included, so a later construction with an already
     * registered label replaces the earlier map entry.
     */
    init {
        synchronized(typesMap) {
            typesMap[label] = this
        }
    }

    /**
     * Locale.ROOT keeps the case mapping independent of the device locale, e.g. "bulletList"
     * becomes "BULLETLIST".
     */
    override fun toString(): String = label.uppercase(Locale.ROOT)

    object DocType : Type("doc")
    object HeadingType : Type("heading")
    object ParagraphType : Type("paragraph")
    object TextType : Type("text")
    object BulletListType : Type("bulletList")
    object ListItemType : Type("listItem")
    object OrderedListType : Type("orderedList")
    object ImageType : Type("image")
    object BlockQuoteType : Type("blockquote")
    /**
     * scrollable is set to true only here and on CodeBlockType; every other type keeps the false
     * default.
     */
    object TableType : Type("table", scrollable = true)
    object TableRowType : Type("tableRow")
    object TableCellType : Type("tableCell")
    object TableHeaderType : Type("tableHeader")
    object RuleType : Type("rule")
    object PanelType : Type("panel")
    object CodeBlockType : Type("codeBlock", true)
    object MentionType : Type("mention")
    object EmojiType : Type("emoji")
    object MediaType : Type("media")
    object MediaGroupType : Type("mediaGroup")
    object MediaSingleType : Type("mediaSingle")
    object MediaInlineType : Type("mediaInline")
    object HardBreakType : Type("hardBreak")
    object ApplicationCardType : Type("applicationCard")
    object DecisionListType : Type("decisionList")
    object DecisionItemType : Type("decisionItem")
    object TaskListType : Type("taskList")
    object TaskItemType : Type("taskItem")
    object DateType : Type("date")
    object ExtensionType : Type("extension")
    object BodiedExtensionType : Type("bodiedExtension")
    object InlineExtensionType : Type("inlineExtension")
    object StatusType : Type("status")
    object LayoutSectionType : Type("layoutSection")
    object LayoutColumnType : Type("layoutColumn")
    object BlockCardType : Type("blockCard")
    object InlineCardType : Type("inlineCard")
    object EmbedCardType : Type("embedCard")
    object ExpandType : Type("expand")
    object NestedExpandType : Type("nestedExpand")
    object PlaceholderType : Type("placeholder")
    object CaptionType : Type("caption")
    /**
     * Each instance registers under the label it is given; the default label is the one UNKNOWN
     * registers under.
     */
    class UnknownType(label: String = "unknown") : Type(label)

    /**
     * Lets callers dispatch on a type, passing an extra parameter of type P and returning a result
     * of type R.
     */
    interface Visitor<R, P> {
        fun visit(type: Type, param: P): R
    }

    companion object {
        /**
         * Shared mutable registry; every read and write of it goes through synchronized on this
         * map.
         */
        private val typesMap = mutableMapOf<String, Type>()

        val DOC = DocType
        val HEADING = HeadingType
        val PARAGRAPH = ParagraphType
        val TEXT = TextType
        val BULLETLIST = BulletListType
        val LISTITEM = ListItemType
        val ORDEREDLIST = OrderedListType
        val IMAGE = ImageType
        val BLOCKQUOTE = BlockQuoteType
        val TABLE = TableType
        val TABLEROW = TableRowType
        val TABLECELL = TableCellType
        val TABLEHEADER = TableHeaderType
        val RULE = RuleType
        val PANEL = PanelType
        val CODEBLOCK = CodeBlockType
        val MENTION = MentionType
        val EMOJI = EmojiType
        val MEDIA = MediaType
        val MEDIAGROUP = MediaGroupType
        val MEDIASINGLE = MediaSingleType
        val MEDIAINLINE = MediaInlineType
        val HARDBREAK = HardBreakType
        val APPLICATIONCARD = ApplicationCardType
        val DECISIONLIST = DecisionListType
        val DECISIONITEM = DecisionItemType
        val TASKLIST = TaskListType
        val TASKITEM = TaskItemType
        val DATE = DateType
        val EXTENSION = ExtensionType
        val BODIEDEXTENSION = BodiedExtensionType
        val INLINEEXTENSION = InlineExtensionType
        val STATUS = StatusType
        val LAYOUTSECTION = LayoutSectionType
        val LAYOUTCOLUMN = LayoutColumnType
        val BLOCKCARD = BlockCardType
        val INLINECARD = InlineCardType
        val EMBEDCARD = EmbedCardType
        val EXPAND = ExpandType
        val NESTEDEXPAND = NestedExpandType
        val PLACEHOLDER = PlaceholderType
        val CAPTION = CaptionType
        /**
         * Built here, so from("unknown") finds this instance unless a later UnknownType with that
         * label has replaced it.
         */
        val UNKNOWN = UnknownType()

        /**
         * Example: from("doc") returns DocType. The first from("foo") builds UnknownType("foo"),
         * whose init already stores it, and the also stores it again under the same key, so a
         * second from("foo") returns that same instance. The nested synchronized in init does not
         * block, because a JVM monitor can be re-entered by the thread that holds it.
         */
        fun from(label: String): Type {
            return synchronized(typesMap) {
                typesMap[label] ?: UnknownType(label).also {
                    typesMap[label] = it
                }
            }
        }
    }
}
