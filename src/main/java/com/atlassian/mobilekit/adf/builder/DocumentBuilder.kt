package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.DecisionState
import com.atlassian.mobilekit.module.editor.content.MediaType
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.content.Type
import java.util.UUID

/** <p> Builder class that return an ADF structure such as `doc`.
 * This builder find itself on the root of the 'document' or it can create other builders that
 * will eventually return back a document (i.e. paragraph Builder).
 *
 */
class DocumentBuilder : Builder<DocumentBuilder>(Type.DOC) {

    //  <editor-fold desc="Paragraph">

    /**
     * Returns a builder that is prepared to build a paragraph element. Call
     * {@link ContentBuilder#
     *appendToDocument() } to return back to document Builder.
     */
    fun paragraph(): ParagraphBuilder<DocumentBuilder> = ParagraphBuilder(this)

    /**
     * <p>Returns a builder for rich text content.
     * <p>Call
     * {@link ContentBuilder#
     *appendToDocument() } to return back to document Builder.
     */
    fun richText(): TextBuilder<DocumentBuilder> {
        return TextBuilder(this)
    }

    /**
     * This builder is created for a 'decisionList' content and <strong>can be viewed as a paragraph
     * builder</strong>, thus to finish you typically append a paragraph by calling
     * {@link ContentBuilder#
     *appendToDocument()}.
     *
     * @param listLocalId define the local id for this list.
     * @param localId define the local id for the first element.
     */
    @JvmOverloads
    fun decision(
        listLocalId: String = randomUuid(),
        localId: String = randomUuid()
    ): ParagraphBuilder<DocumentBuilder> {
        // The decisionItem built by super.build() becomes the only child of a decisionList
        // carrying listLocalId; state and localId are set on the item itself.
        return object : ParagraphBuilder<DocumentBuilder>(Type.DECISIONITEM, this) {
            override fun build(): Content {
                return SimpleBuilder(Type.DECISIONLIST)
                    .content(super.build())
                    .attr("localId", listLocalId)
                    .build()
            }
        }
            .attr("state", DecisionState.DECIDED.label)
            .attr("localId", localId)
    }

    /**
     * <p> This builder is created for a 'taskList' content and <strong>can be viewed as a paragraph
     * builder</strong>, thus to finish you typically append a paragraph by calling
     * {@link ContentBuilder#appendToDocument()}.</p>
     *
     * @param state the actions current state. Default is {@link ActionState#TODO}
     * @param localId A string representing the localId of the action.
     */
    @JvmOverloads
    fun action(
        state: ActionState = ActionState.TODO,
        localId: String = randomUuid()
    ): ParagraphBuilder<DocumentBuilder> {
        // A fresh random id is used for the list, so each call produces its own taskList.
        return action(state, randomUuid(), localId)
    }

    /**
     * <p> This builder is created for a 'taskList' content and <strong>can be viewed as a paragraph
     * builder</strong>, thus to finish you typically append a paragraph by calling
     * {@link ContentBuilder#appendToDocument()}.</p>
     *
     *
     * @param listLocalId the list local id
     * @param localId  the action item local id
     */
    fun action(
        state: ActionState?,
        listLocalId: String?,
        localId: String?
    ): ParagraphBuilder<DocumentBuilder> {
        // The taskItem built by super.build() is wrapped in a taskList whose localId is
        // listLocalId, passed on even when null.
        val builder: ParagraphBuilder<DocumentBuilder> =
            object : ParagraphBuilder<DocumentBuilder>(Type.TASKITEM, this) {
                override fun build(): Content {
                    return SimpleBuilder(Type.TASKLIST).content(super.build())
                        .attr("localId", listLocalId).build()
                }
            }
        // A null state or localId leaves that attribute unset on the item.
        if (state != null) {
            builder.attr("state", state.label)
        }
        if (localId != null) {
            builder.attr("localId", localId)
        }
        return builder
    }

    //</editor-fold>

    /**
     * Appends an horizontal rule element that divides sections of one document.
     *
     * @return the document itself.
     */
    fun horizontalRule(): DocumentBuilder {
        // Appended immediately; there is no builder to finish.
        this.content(Content.horizontalRule())
        return this
    }

    //<editor-fold desc="Panel + Quote">

    /**
     * <p> This builder is created for a 'panel' content and <strong>can be viewed as a paragraph
     * builder</strong>, thus to finish you typically append a paragraph by calling
     * {@link ContentBuilder#appendToDocument()}.</p>
     *
     * @param panel panel type
     */
    fun panel(panel: Panel): ParagraphBuilder<DocumentBuilder> {
        // The built paragraph becomes the only child of a panel node whose panelType is
        // panel.label.
        return object : ParagraphBuilder<DocumentBuilder>(this) {
            override fun build(): Content {
                return SimpleBuilder(Type.PANEL)
                    .attr("panelType", panel.label)
                    .content(super.build())
                    .build()
            }
        }
    }

    /**
     * <p> This builder is created for a 'blockquote' content and <strong>can be viewed as a paragraph
     * builder</strong>, thus to finish you typically append a paragraph by calling
     * {@link ContentBuilder#appendToDocument()}.</p>
     */
    fun quote(): ParagraphBuilder<DocumentBuilder> {
        // The built paragraph becomes the only child of a blockquote node.
        return object : ParagraphBuilder<DocumentBuilder>(this) {
            override fun build(): Content {
                return SimpleBuilder(Type.BLOCKQUOTE)
                    .content(super.build())
                    .build()
            }
        }
    }

    //</editor-fold>

    /**
     * This builder is created for a 'code block' content, thus to finish you typically
     * append it by calling {@link ContentBuilder#appendToDocument}.
     *
     * <p>To append code lines to this builder use {@link CodeBuilder#appendCodePart}</p>
     */
    fun codeBlock(): CodeBuilder<DocumentBuilder> {
        return CodeBuilder(this)
    }

    /**
     * appends a header paragraph content
     *
     * @param level the header level
     */
    @JvmOverloads
    fun header(text: String, level: Int = 2): DocumentBuilder {
        // level defaults to 2 and is not range-checked here.
        return content(Content.header(text, level))
    }

    /**
     * Builds a list of either ORDERED or UNORDERED list elements
     *
     * Use {#{@link ListBuilder#content} or #{@link ListBuilder#item(String)}}
     * to add each element.
     */
    @JvmOverloads
    fun list(ordered: Boolean = false): ListBuilder<DocumentBuilder> {
        // ordered=true gives an orderedList, otherwise a bulletList.
        return ListBuilder((if (ordered) Type.ORDEREDLIST else Type.BULLETLIST), this)
    }

    /**
     * create a new mediaGroup element with several media elements inside
     *
     * For each media element call {@link MediaBuilder#media}.
     */
    fun mediaGroup(): MediaBuilder<DocumentBuilder> {
        return MediaBuilder(this)
    }

    /**
     * shortcut for single cloud mediaGroup
     */
    fun appendMedia(id: String, collection: String?): DocumentBuilder {
        // Builds a mediaGroup holding one media item and appends it at once.
        return mediaGroup().media(id, collection).appendToDocument()
    }

    /**
     * shortcut for single media block/group
     *
     * @param collection may be empty
     */
    fun appendMedia(
        type: MediaType,
        id: String, collection: String
    ): DocumentBuilder {
        // Same as above, with the media type given; collection may be empty.
        return mediaGroup().media(type, id, collection).appendToDocument()
    }

    fun applicationCard(): ApplicationCardBuilder<DocumentBuilder> = ApplicationCardBuilder(this)

    /**
     * Each call yields a different random UUID string, used for default local ids.
     */
    private fun randomUuid(): String = UUID.randomUUID().toString()

    /**
     * Plain builder used only to wrap already built nodes in list, panel and quote containers.
     */
    private class SimpleBuilder(type: Type) : Builder<SimpleBuilder>(type)
}
