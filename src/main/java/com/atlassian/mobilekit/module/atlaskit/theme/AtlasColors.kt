/*
 * Defines a deprecated colour theme as a tree of immutable data classes under the AtlasColors
 * interface, and provides two ready-made instances, atlasColorsLight and atlasColorsDark, filled
 * from palette constants. Each instance is an anonymous object whose stored properties are
 * assigned once, top to bottom, while the object is being built. The last two properties, material
 * and material3, are derived from the navigation and contentColor groups assigned above them.
 * Callers read a colour by path, for example atlasColorsDark.renderer.panel.errorBorder, and
 * nothing changes after construction. Both instances fill the same shape, so any field added to a
 * data class must be supplied in both.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette

/**
 * Root of the colour tree, with seventeen read-only groups declared here and compat declared
 * further down. Both objects in this file implement every one of them. The deprecation has no
 * level or replacement expression, so callers get the default warning rather than an error.
 */
@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
@Suppress("TooManyFunctions")
interface AtlasColors {
    /**
     * Material 2 colour set. Both theme objects build it from navigation and contentColor, so it
     * has to be assigned after those two groups.
     */
    val material: Colors
    /**
     * Material 3 counterpart of material. It is built from the same navigation and contentColor
     * values, but without the variant roles that Material 3 lacks.
     */
    val material3: ColorScheme
    /**
     * In both themes textBody from this group supplies every on-colour and secondary role of the
     * two Material schemes. Changing it therefore recolours those roles as well.
     */
    val contentColor: ContentCore
    val buttonSet: ButtonSet
    /**
     * global.background feeds the primary and background roles of both Material schemes, and
     * container.background feeds surface.
     */
    val navigation: Navigation
    val misc: Misc
    val icon: Icon
    val mediaFileCard: MediaFileCard
    val task: Task
    val decision: Decision
    val reactions: Reactions
    val share: Share
    val editor: Editor
    /**
     * Holds renderer-only groups plus a handful of loose colours. Renderer.Core here is a
     * different type from Editor.Core, even though the nested names match.
     */
    val renderer: Renderer
    val drawing: Drawing
    /**
     * Three intensity sets of the same seven hues, selected by property name rather than by an
     * index.
     */
    val custom: Custom
    val table: Table

    /**
     * The internal constructor limits building a ButtonSet to this module, while reading stays
     * public. Besides the six Button styles it carries four loose colours: the destructive-subtle
     * border in plain and highlighted form, and borderless text in plain and disabled form.
     */
    data class ButtonSet internal constructor(
        val standard: Button,
        val primary: Button,
        val primaryInverted: Button,
        val warning: Button,
        val destructive: Button,
        val destructiveSubtle: Button,
        val destructiveSubtleBorder: Color,
        val destructiveSubtleBorderHighlighted: Color,
        val borderlessText: Color,
        val borderlessTextDisabled: Color
    ) {

        /**
         * One button style as four background states (normal, selected, highlighted, disabled) and
         * three text states. There is no separate highlighted text colour, so highlighted text
         * uses whatever a caller picks from the other three.
         */
        data class Button internal constructor(
            val background: Color,
            val backgroundSelected: Color,
            val backgroundHighlighted: Color,
            val backgroundDisabled: Color,
            val text: Color,
            val textSelected: Color,
            val textDisabled: Color
        )
    }

    /**
     * The declared order puts textMetadata2 before textMetadata1 and textMetadata3. Both theme
     * objects pass named arguments, so the order has no effect there, but a positional call would
     * have to follow the declared order.
     */
    data class ContentCore internal constructor(
        val background: Color,
        val backgroundSelection: Color,
        val textBody: Color,
        val textCallout: Color,
        val textMetadata2: Color,
        val textMetadata1: Color,
        val textMetadata3: Color,
        val divider: Color,
        val imagePlaceholder: Color
    )

    /**
     * In the light theme, light uses the 50 palette steps (N0 for whiteGray), normal the 75 steps
     * and dark the 100 or 200 steps. For example, green goes G50, G75, G200.
     */
    data class Custom(
        val light: CustomSet,
        val normal: CustomSet,
        val dark: CustomSet,
    )

    /**
     * No parameter has a default, so all seven colours must be given whenever a set is built.
     */
    data class CustomSet(
        val whiteGray: Color,
        val blue: Color,
        val teal: Color,
        val green: Color,
        val yellow: Color,
        val red: Color,
        val purple: Color,
    )

    /**
     * A single colour. Both themes take it from AdsColorPalette rather than AtlasColorPalette:
     * neutral200A in light and darkNeutral300A in dark.
     */
    data class Decision(
        val background: Color
    )

    /**
     * Three kinds of drawing control (tool icons, brush-size buttons, eraser options), each with a
     * foreground and a background in plain and selected state. In the light theme an icon inverts
     * when selected: N800 on N0 becomes N0 on N800.
     */
    data class Drawing(
        val icon: Color,
        val iconSelected: Color,
        val iconBackground: Color,
        val iconBackgroundSelected: Color,

        val brushSizeButton: Color,
        val brushSizeButtonSelected: Color,
        val brushSizeButtonBackground: Color,
        val brushSizeButtonBackgroundSelected: Color,

        val eraserOptionsText: Color,
        val eraserOptionsTextSelected: Color,
        val eraserOptionsBackground: Color,
        val eraserOptionsBackgroundSelected: Color,
    )

    // Colour tokens used by the editor, with the shared core tokens in Editor.Core.
    data class Editor(
        val core: Core,
        val dropdownItemTextColor: Color,
        val dropdownItemTextColorDisabled: Color,
        val dropdownItemCheckedColor: Color,
        val textFieldPlaceholderColor: Color,
        val textFieldClearButtonColor: Color,
        val insertLinkSearchItemTitleColor: Color,
        val insertLinkSearchItemDescriptionColor: Color,
        val toolbarPrimaryButtonDisabled: Color,
        val toolbarPrimaryButton: Color,
        val toolbarTextInputHintBackground: Color,
    ) {

        // Shared editor surface colours. placeholder and placeholderText are separate fields and
        // hold different values (N40 and N300 in light), so a caller must pick the one it means.
        data class Core(
            val background: Color,
            val placeholderText: Color,
            val toolbarButton: Color,
            val toolbarButtonSelected: Color,
            val divider: Color,
            val codeBlockBackground: Color,
            val codeBlockGutterBackground: Color,
            val codeBackground: Color,
            val spinnerBackground: Color,
            val spinnerBackgroundHighlighted: Color,
            val toolbarText: Color,
            val buttonBackgroundHighlighted: Color,
            val dragTargetColor: Color,
            val caption: Color,
            val placeholder: Color,
            val cursor: Color
        )
    }

    /**
     * Highlighted and upload states are separate fields, not derived from the plain ones. In the
     * light theme a highlighted card switches to an N900 background with N0 primary and secondary
     * text.
     */
    data class MediaFileCard(
        val background: Color,
        val backgroundHighlighted: Color,
        val backgroundUpload: Color,
        val primaryText: Color,
        val primaryTextHighlighted: Color,
        val secondaryText: Color,
        val secondaryTextHighlighted: Color,
        val progress: Color,
        val progressBackground: Color,
        val loadingIconTint: Color
    )

    /**
     * Five semantic tints. The light theme uses the 500 step of each hue, and the dark theme uses
     * the S-prefixed 600 entries, which are the same ones dark panel borders use.
     */
    data class Icon(
        val infoBlue: Color,
        val notePurple: Color,
        val successGreen: Color,
        val warningYellow: Color,
        val errorRed: Color
    )

    /**
     * Unrelated one-off colours for the typeahead picker, an activity view and secondary menu
     * icons, grouped here because they fit no other group.
     */
    data class Misc(
        val typeaheadPickerBackground: Color,
        val activityCoreBackground: Color,
        val activityCoreForeground: Color,
        val menuItemSecondaryIcon: Color,
        val menuItemSecondaryIconDisabled: Color,
    )

    /**
     * Typed as an interface rather than a data class, so each theme supplies it as a nested
     * anonymous object with its own stored spinner field.
     */
    val compat: Compat

    /**
     * Has no implementation of its own. Adding a property here forces both inline objects in the
     * theme vals to override it, or they stop compiling.
     */
    interface Compat {
        val spinner: Spinner

        /**
         * Four spinner colours: the brand-coloured foreground, the thumb and track backgrounds,
         * and a border.
         */
        data class Spinner(
            val brandForeground: Color,
            val backgroundThumb: Color,
            val backgroundTrack: Color,
            val border: Color
        )
    }

    /**
     * Splits navigation into the global bar and the container below it. Each has its own
     * background and three text levels.
     */
    data class Navigation(
        val global: Global,
        val container: Container,
    ) {
        /**
         * In the light theme buttonUp equals background (both B400). In the dark theme
         * backgroundContrast equals background (both DN0).
         */
        data class Global(
            val background: Color,
            val textHeader: Color,
            val textSubtitle: Color,
            val textBody: Color,
            val buttonUp: Color,
            val backgroundSecondary: Color,
            val backgroundContrast: Color
        )

        /**
         * Unlike Global, Container has a divider colour and no secondary or contrast background.
         */
        data class Container(
            val background: Color,
            val textHeader: Color,
            val textSubtitle: Color,
            val textBody: Color,
            val buttonUp: Color,
            val divider: Color
        )
    }

    /**
     * Text, fill and border colours each come in plain, selected and pressed form, plus one ripple
     * colour. For example, light text goes B400, then B75 when selected and B1200 when pressed.
     */
    data class Reactions(
        val pickerBackground: Color,
        val placeholderBackground: Color,

        val buttonColor: Color,
        val textColor: Color,
        val textColorSelected: Color,
        val textColorPressed: Color,
        val fillColor: Color,
        val fillColorSelected: Color,
        val fillColorPressed: Color,
        val rippleColor: Color,
        val borderColor: Color,
        val borderColorSelected: Color,
        val borderColorPressed: Color
    )

    data class Renderer(
        val core: Core,
        val code: Code,
        val panel: Panel,
        val expand: Expand,
        val layout: Layout,
        val status: Status,
        val inlineCard: InlineCard,
        val blockQuoteText: Color,
        val blockQuoteVerticalLine: Color,
        val header6Text: Color,
        /** The start color of the fading edge gradient. */
        val fadingEdgeGradientStart: Color,
        val link: Color,
        val selectionHandle: Color,
    ) {
        /**
         * Date chip colours, with a separate overdue background and text, plus the dashed outline
         * drawn around unsupported content.
         */
        data class Core(
            val dateBackground: Color,
            val dateOverdueBackground: Color,
            val dateOverdueTextColor: Color,
            val unsupportedContentDashedLine: Color,
        )

        /**
         * Syntax highlighting colours. In the light theme themeKeyword and themeLiteral are both
         * B500, so keywords and literals look alike there, while dark gives them R100 and B100.
         */
        data class Code(
            val themeKeyword: Color,
            val themeString: Color,
            val themeComment: Color,
            val themeType: Color,
            val themeLiteral: Color,
            val themeOther: Color,
            /** The hidden (invisible) characters text color of a code block */
            val blockHiddenCharsText: Color,
            /** The hidden (invisible) characters background color of a text within a code block */
            val blockHiddenCharsBackground: Color,
        )

        /**
         * Five panel kinds, each with a background, icon and border, plus one text colour shared
         * by all kinds. In light, backgrounds use the 50 step and borders and icons the 300 step
         * of one hue per kind, for example error R50, R300, R300. The icon values are identical in
         * both themes.
         */
        data class Panel(
            val normalBackground: Color,
            val successBackground: Color,
            val infoBackground: Color,
            val warningBackground: Color,
            val errorBackground: Color,
            val normalIcon: Color,
            val successIcon: Color,
            val infoIcon: Color,
            val warningIcon: Color,
            val errorIcon: Color,
            val textColor: Color,
            val normalBorder: Color,
            val successBorder: Color,
            val infoBorder: Color,
            val warningBorder: Color,
            val errorBorder: Color,
        )

        /**
         * Colours for the expand block's title text, outline and arrow.
         */
        data class Expand(
            val title: Color,
            val border: Color,
            val arrow: Color,
        )

        /**
         * The only colour is the border drawn around layout columns.
         */
        data class Layout(
            val border: Color,
        )

        /**
         * Background and shadow of an inline card. The light shadow uses an alpha palette entry
         * (N200a).
         */
        data class InlineCard(
            val background: Color,
            val shadow: Color,
        )

        /**
         * Each BackgroundBorder default refers to the background parameter declared just before
         * it, and Kotlin evaluates it at call time with the value actually passed. Both themes
         * pass only the neutral and purple borders. Blue, red, yellow and green borders therefore
         * equal their backgrounds: in light, blueBackgroundBorder becomes B50. unknown has no
         * border field at all.
         */
        data class Status(
            val neutralText: Color,
            val neutralBackground: Color,
            val neutralBackgroundBorder: Color = neutralBackground,
            val purpleText: Color,
            val purpleBackground: Color,
            val purpleBackgroundBorder: Color = purpleBackground,
            val blueText: Color,
            val blueBackground: Color,
            val blueBackgroundBorder: Color = blueBackground,
            val redText: Color,
            val redBackground: Color,
            val redBackgroundBorder: Color = redBackground,
            val yellowText: Color,
            val yellowBackground: Color,
            val yellowBackgroundBorder: Color = yellowBackground,
            val greenText: Color,
            val greenBackground: Color,
            val greenBackgroundBorder: Color = greenBackground,
            val unknownText: Color,
            val unknownBackground: Color,
        )
    }

    /**
     * Colours for the share screen's toolbar, window background, hint text and body text.
     */
    data class Share(
        val toolbarBackground: Color,
        val toolbarButton: Color,
        val toolbarButtonDisabled: Color,
        val toolbarTitle: Color,
        val windowBackground: Color,
        val hintText: Color,
        val text: Color
    )

    /**
     * Header and body rows each get their own background and text colour. Borders have a plain and
     * a highlighted colour.
     */
    data class Table(
        val headerBackground: Color,
        val bodyBackground: Color,

        val headerTextColor: Color,
        val bodyTextColor: Color,

        // Border
        val borderColor: Color,
        val borderHighlightColor: Color,
    )

    /**
     * Colours for a task checkbox: the selected fill, the tick drawn on it, and the border.
     */
    data class Task(
        val checkboxSelectedBackground: Color,
        val checkboxTick: Color,
        val checkboxBorder: Color,
    )

}

/**
 * Light implementation of AtlasColors, deprecated with the default warning level like the
 * interface.
 */
@Deprecated(
    "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokensLight"
)
/**
 * A single anonymous object held by a top-level val. Every override below is a stored field set
 * once during construction, so repeated reads return the same instances.
 */
public val atlasColorsLight: AtlasColors = object : AtlasColors {

    // global.background (B400) becomes primary and background in both Material schemes at the end
    // of this object, and container.background (N20) becomes surface.
    override val navigation: AtlasColors.Navigation = AtlasColors.Navigation(
        global = AtlasColors.Navigation.Global(
            background = AtlasColorPalette.B400,
            backgroundSecondary = AtlasColorPalette.N0,
            textHeader = AtlasColorPalette.N40,
            textSubtitle = AtlasColorPalette.N0,
            textBody = AtlasColorPalette.N0,
            buttonUp = AtlasColorPalette.B400,
            backgroundContrast = AtlasColorPalette.N900
        ),
        container = AtlasColors.Navigation.Container(
            background = AtlasColorPalette.N20,
            textHeader = AtlasColorPalette.N800,
            textSubtitle = AtlasColorPalette.N500,
            textBody = AtlasColorPalette.N800,
            buttonUp = AtlasColorPalette.B500,
            divider = AtlasColorPalette.N40
        )
    )

    // textBody is N30 here. It becomes onPrimary, secondary, secondaryVariant, onBackground and
    // onSurface in material, and the matching roles in material3.
    override val contentColor: AtlasColors.ContentCore = AtlasColors.ContentCore(
        background = AtlasColorPalette.N0,
        textBody = AtlasColorPalette.N30,
        textCallout = AtlasColorPalette.N800,
        textMetadata1 = AtlasColorPalette.N100,
        textMetadata3 = AtlasColorPalette.N300,
        textMetadata2 = AtlasColorPalette.N90,
        backgroundSelection = AtlasColorPalette.N40,
        divider = AtlasColorPalette.N30,
        imagePlaceholder = AtlasColorPalette.N20
    )

    // Mostly AtlasColorPalette entries, with one AdsColorPalette entry for toolbarButtonSelected.
    // dragTargetColor uses the same B300_85 entry as the dark theme.
    override val editor: AtlasColors.Editor = AtlasColors.Editor(
        core = AtlasColors.Editor.Core(
            background = AtlasColorPalette.N0,
            placeholder = AtlasColorPalette.N40,
            divider = AtlasColorPalette.N500,
            spinnerBackgroundHighlighted = AtlasColorPalette.B400,
            toolbarButtonSelected = AdsColorPalette.neutral300,
            buttonBackgroundHighlighted = AtlasColorPalette.N30,
            spinnerBackground = AtlasColorPalette.N40,
            codeBlockGutterBackground = AtlasColorPalette.N30a,
            codeBlockBackground = AtlasColorPalette.N20,
            toolbarButton = AtlasColorPalette.N30,
            toolbarText = AtlasColorPalette.N800,
            codeBackground = AtlasColorPalette.N20,
            dragTargetColor = AtlasColorPalette.B300_85,
            caption = AtlasColorPalette.N300,
            placeholderText = AtlasColorPalette.N300,
            cursor = AtlasColorPalette.N900
        ),
        toolbarTextInputHintBackground = AtlasColorPalette.N40,
        toolbarPrimaryButton = AtlasColorPalette.B300,
        dropdownItemTextColor = AtlasColorPalette.N800,
        insertLinkSearchItemDescriptionColor = AtlasColorPalette.N50,
        dropdownItemCheckedColor = AtlasColorPalette.B300,
        textFieldPlaceholderColor = AtlasColorPalette.N200,
        textFieldClearButtonColor = AtlasColorPalette.N80,
        insertLinkSearchItemTitleColor = AtlasColorPalette.N900,
        dropdownItemTextColorDisabled = AtlasColorPalette.N200,
        toolbarPrimaryButtonDisabled = AtlasColorPalette.N20
    )

    // Status passes neutral and purple borders as literal Color values. The blue, red, yellow and
    // green borders fall back to their backgrounds through the Status defaults, for example green
    // to G50.
    override val renderer: AtlasColors.Renderer = AtlasColors.Renderer(
        core = AtlasColors.Renderer.Core(
            dateBackground = AtlasColorPalette.N30a,
            dateOverdueBackground = AtlasColorPalette.R50,
            dateOverdueTextColor = AtlasColorPalette.R400,
            unsupportedContentDashedLine = AtlasColorPalette.N60a
        ),
        code = AtlasColors.Renderer.Code(
            themeKeyword = AtlasColorPalette.B500,
            themeString = AtlasColorPalette.G400,
            themeComment = AtlasColorPalette.N400,
            themeType = AtlasColorPalette.T500,
            themeLiteral = AtlasColorPalette.B500,
            themeOther = AtlasColorPalette.N900,
            blockHiddenCharsText = AtlasColorPalette.Y800,
            blockHiddenCharsBackground = AtlasColorPalette.Y75
        ),
        panel = AtlasColors.Renderer.Panel(
            infoBackground = AtlasColorPalette.P50,
            successBackground = AtlasColorPalette.G50,
            normalBackground = AtlasColorPalette.B50,
            warningBackground = AtlasColorPalette.Y50,
            errorBackground = AtlasColorPalette.R50,
            infoBorder = AtlasColorPalette.P300,
            successBorder = AtlasColorPalette.G300,
            normalBorder = AtlasColorPalette.B300,
            warningBorder = AtlasColorPalette.Y300,
            errorBorder = AtlasColorPalette.R300,
            textColor = AtlasColorPalette.N800,
            successIcon = AtlasColorPalette.G300,
            normalIcon = AtlasColorPalette.B300,
            warningIcon = AtlasColorPalette.Y300,
            errorIcon = AtlasColorPalette.R300,
            infoIcon = AtlasColorPalette.P300
        ),
        status = AtlasColors.Renderer.Status(
            neutralText = AtlasColorPalette.N500,
            neutralBackground = AtlasColorPalette.N40,
            unknownText = AtlasColorPalette.N400,
            purpleText = AtlasColorPalette.P500,
            purpleBackground = AtlasColorPalette.P50,
            blueText = AtlasColorPalette.B500,
            blueBackground = AtlasColorPalette.B50,
            redText = AtlasColorPalette.R500,
            redBackground = AtlasColorPalette.R50,
            yellowText = AtlasColorPalette.Y800,
            yellowBackground = AtlasColorPalette.Y75,
            greenText = AtlasColorPalette.G500,
            greenBackground = AtlasColorPalette.G50,
            neutralBackgroundBorder = Color(0xFF444444),
            purpleBackgroundBorder = Color(0xFFDDDDDD),
            unknownBackground = AtlasColorPalette.N40
        ),
        inlineCard = AtlasColors.Renderer.InlineCard(
            background = AtlasColorPalette.N0,
            shadow = AtlasColorPalette.N200a
        ),
        expand = AtlasColors.Renderer.Expand(
            title = AtlasColorPalette.N300,
            border = AtlasColorPalette.N40,
            arrow = AtlasColorPalette.N200
        ),
        layout = AtlasColors.Renderer.Layout(
            border = AtlasColorPalette.N40
        ),
        blockQuoteText = AtlasColorPalette.N200,
        blockQuoteVerticalLine = AdsColorPalette.neutral300A,
        header6Text = AtlasColorPalette.N200,
        fadingEdgeGradientStart = AtlasColorPalette.N0,
        link = AtlasColorPalette.B400,
        selectionHandle = AtlasColorPalette.B400
    )

    // Plain cards use an N20 background with N900 primary text, and highlighted and upload states
    // use an N900 background.
    override val mediaFileCard: AtlasColors.MediaFileCard = AtlasColors.MediaFileCard(
        background = AtlasColorPalette.N20,
        backgroundHighlighted = AtlasColorPalette.N900,
        backgroundUpload = AtlasColorPalette.N900,
        primaryText = AtlasColorPalette.N900,
        primaryTextHighlighted = AtlasColorPalette.N0,
        progressBackground = AtlasColorPalette.N300,
        secondaryTextHighlighted = AtlasColorPalette.N0,
        progress = AtlasColorPalette.N0,
        secondaryText = AtlasColorPalette.N90,
        loadingIconTint = AtlasColorPalette.N500
    )

    // Every disabled state of the six buttons uses an N20 background and N70 text, and
    // borderlessTextDisabled also uses N70.
    override val buttonSet: AtlasColors.ButtonSet = AtlasColors.ButtonSet(
        standard = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.N30,
            backgroundHighlighted = AtlasColorPalette.N40,
            backgroundSelected = AtlasColorPalette.N20,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N500,
            textSelected = AtlasColorPalette.N700,
            textDisabled = AtlasColorPalette.N70
        ),
        primary = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.B400,
            backgroundHighlighted = AtlasColorPalette.B500,
            backgroundSelected = AtlasColorPalette.B300,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N0,
            textSelected = AtlasColorPalette.N0,
            textDisabled = AtlasColorPalette.N70
        ),
        primaryInverted = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.N0,
            backgroundHighlighted = AtlasColorPalette.N30,
            backgroundSelected = AtlasColorPalette.N20,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.B400,
            textSelected = AtlasColorPalette.B400,
            textDisabled = AtlasColorPalette.N70
        ),
        warning = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.Y300,
            backgroundHighlighted = AtlasColorPalette.Y400,
            backgroundSelected = AtlasColorPalette.Y200,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N800,
            textSelected = AtlasColorPalette.N800,
            textDisabled = AtlasColorPalette.N70
        ),
        destructive = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.R400,
            backgroundHighlighted = AtlasColorPalette.R500,
            backgroundSelected = AtlasColorPalette.R300,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N0,
            textSelected = AtlasColorPalette.N0,
            textDisabled = AtlasColorPalette.N70
        ),
        destructiveSubtle = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.N0,
            backgroundHighlighted = AtlasColorPalette.N30,
            backgroundSelected = AtlasColorPalette.N20,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.R300,
            textSelected = AtlasColorPalette.R300,
            textDisabled = AtlasColorPalette.N70
        ),
        destructiveSubtleBorderHighlighted = AtlasColorPalette.R400,
        destructiveSubtleBorder = AtlasColorPalette.R300,
        borderlessText = AtlasColorPalette.N500,
        borderlessTextDisabled = AtlasColorPalette.N70
    )

    // placeholderBackground takes a dark-palette alpha entry (DN0a) even in this light theme, and
    // the dark theme uses the same entry.
    override val reactions: AtlasColors.Reactions = AtlasColors.Reactions(
        fillColorPressed = AtlasColorPalette.N0,
        fillColor = AtlasColorPalette.N30,
        fillColorSelected = AtlasColorPalette.N90,
        borderColor = AtlasColorPalette.N500,
        borderColorPressed = AtlasColorPalette.B400,
        borderColorSelected = AtlasColorPalette.N500,
        placeholderBackground = AtlasColorPalette.DN0a,
        rippleColor = AtlasColorPalette.B50,
        pickerBackground = AtlasColorPalette.B75,
        textColorPressed = AtlasColorPalette.B1200,
        buttonColor = AtlasColorPalette.N40,
        textColor = AtlasColorPalette.B400,
        textColorSelected = AtlasColorPalette.B75
    )


    // Uses AdsColorPalette's neutral200A rather than an AtlasColorPalette entry.
    override val decision: AtlasColors.Decision = AtlasColors.Decision(
        background = AdsColorPalette.neutral200A
    )

    // A B400 fill with an N0 tick. The border uses a dark-palette alpha entry (DN40a).
    override val task: AtlasColors.Task = AtlasColors.Task(
        checkboxSelectedBackground = AtlasColorPalette.B400,
        checkboxTick = AtlasColorPalette.N0,
        checkboxBorder = AtlasColorPalette.DN40a
    )

    // Borders and both text colours are N900, and the highlighted border is B400.
    override val table: AtlasColors.Table = AtlasColors.Table(
        headerBackground = AtlasColorPalette.N20,
        bodyBackground = AtlasColorPalette.N0,
        borderColor = AtlasColorPalette.N900,
        headerTextColor = AtlasColorPalette.N900,
        borderHighlightColor = AtlasColorPalette.B400,
        bodyTextColor = AtlasColorPalette.N900
    )

    // The disabled toolbar button uses B75, a lighter step of the enabled B400.
    override val share: AtlasColors.Share = AtlasColors.Share(
        toolbarBackground = AtlasColorPalette.N0,
        toolbarButton = AtlasColorPalette.B400,
        toolbarButtonDisabled = AtlasColorPalette.B75,
        toolbarTitle = AtlasColorPalette.N800,
        windowBackground = AtlasColorPalette.N20,
        hintText = AtlasColorPalette.N70,
        text = AtlasColorPalette.N700
    )

    // Selected brush-size buttons invert the same way as icons: N800 on N30 becomes N0 on N800.
    // Selected eraser text turns R400.
    override val drawing: AtlasColors.Drawing = AtlasColors.Drawing(
        brushSizeButton = AtlasColorPalette.N800,
        iconSelected = AtlasColorPalette.N0,
        brushSizeButtonSelected = AtlasColorPalette.N0,
        icon = AtlasColorPalette.N800,
        iconBackgroundSelected = AtlasColorPalette.N800,
        brushSizeButtonBackground = AtlasColorPalette.N30,
        eraserOptionsBackgroundSelected = AtlasColorPalette.N30,
        brushSizeButtonBackgroundSelected = AtlasColorPalette.N800,
        eraserOptionsTextSelected = AtlasColorPalette.R400,
        iconBackground = AtlasColorPalette.N0,
        eraserOptionsBackground = AtlasColorPalette.N30,
        eraserOptionsText = AtlasColorPalette.N800
    )

    // Each tint is the 500 step of its hue.
    override val icon: AtlasColors.Icon = AtlasColors.Icon(
        infoBlue = AtlasColorPalette.B500,
        notePurple = AtlasColorPalette.P500,
        successGreen = AtlasColorPalette.G500,
        warningYellow = AtlasColorPalette.Y500,
        errorRed = AtlasColorPalette.R500
    )

    // The activity view uses N0 on B400, and secondary menu icons use N500, or N70 when disabled.
    override val misc: AtlasColors.Misc = AtlasColors.Misc(
        activityCoreForeground = AtlasColorPalette.N0,
        activityCoreBackground = AtlasColorPalette.B400,
        typeaheadPickerBackground = AtlasColorPalette.N0,
        menuItemSecondaryIcon = AtlasColorPalette.N500,
        menuItemSecondaryIconDisabled = AtlasColorPalette.N70
    )

    // No piece gives Compat colours: the spinner reuses this theme's brand blue, content
    // background, editor toolbar border and disabled border.
    override val compat: AtlasColors.Compat = object : AtlasColors.Compat {
        // Built once with the enclosing theme object, so compat.spinner always returns this same
        // instance.
        override val spinner: AtlasColors.Compat.Spinner = AtlasColors.Compat.Spinner(
            brandForeground = AtlasColorPalette.B400,
            backgroundThumb = AtlasColorPalette.N0,
            backgroundTrack = AtlasColorPalette.N40,
            border = AtlasColorPalette.N70
        )
    }

    // Dark here means the most saturated of the three sets, not the dark theme. That theme's own
    // custom group is a separate object.
    override val custom: AtlasColors.Custom = AtlasColors.Custom(
        light = AtlasColors.CustomSet(
            whiteGray = AtlasColorPalette.N0,
            blue = AtlasColorPalette.B50,
            teal = AtlasColorPalette.T50,
            green = AtlasColorPalette.G50,
            yellow = AtlasColorPalette.Y50,
            red = AtlasColorPalette.R50,
            purple = AtlasColorPalette.P50
        ),
        normal = AtlasColors.CustomSet(
            whiteGray = AtlasColorPalette.N20,
            blue = AtlasColorPalette.B75,
            teal = AtlasColorPalette.T75,
            green = AtlasColorPalette.G75,
            yellow = AtlasColorPalette.Y75,
            red = AtlasColorPalette.R75,
            purple = AtlasColorPalette.P75
        ),
        dark = AtlasColors.CustomSet(
            whiteGray = AtlasColorPalette.N60,
            blue = AtlasColorPalette.B100,
            teal = AtlasColorPalette.T100,
            green = AtlasColorPalette.G200,
            yellow = AtlasColorPalette.Y200,
            red = AtlasColorPalette.R100,
            purple = AtlasColorPalette.P100
        )
    )

    // lightColors marks the set as light, and roles not passed here, such as error and
    // onSecondary, keep its library defaults. It reads navigation and contentColor, so it must
    // stay below them: placed earlier, it would dereference a field not yet assigned and throw a
    // NullPointerException while the object is built. Result here: primary B400, onPrimary N30,
    // primaryVariant N0, surface N20.
    override val material: Colors = lightColors(
        primary = navigation.global.background,
        onPrimary = contentColor.textBody,
        primaryVariant = navigation.global.backgroundSecondary,
        secondary = contentColor.textBody,
        secondaryVariant = contentColor.textBody,
        background = navigation.global.background,
        onBackground = contentColor.textBody,
        surface = navigation.container.background,
        onSurface = contentColor.textBody
    )

    // Maps the same seven roles as material, minus primaryVariant and secondaryVariant, which
    // Material 3 does not have. Every other ColorScheme role keeps the lightColorScheme default,
    // and the same ordering rule as material applies.
    override val material3: ColorScheme = lightColorScheme(
        primary = navigation.global.background,
        onPrimary = contentColor.textBody,
        secondary = contentColor.textBody,
        background = navigation.global.background,
        onBackground = contentColor.textBody,
        surface = navigation.container.background,
        onSurface = contentColor.textBody
    )
}

/**
 * Dark implementation of AtlasColors, deprecated with the default warning level.
 */
@Deprecated(
    "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.ADSColorTokensDark"
)
/**
 * Built the same way as atlasColorsLight: one anonymous object whose fields are assigned once, in
 * declaration order.
 */
public val atlasColorsDark: AtlasColors = object : AtlasColors {

    // Global text header, subtitle and body are all DN200. background and backgroundContrast are
    // both DN0, and DN0 becomes the Material primary and background.
    override val navigation: AtlasColors.Navigation = AtlasColors.Navigation(
        global = AtlasColors.Navigation.Global(
            background = AtlasColorPalette.DN0,
            backgroundSecondary = AtlasColorPalette.DN700,
            textHeader = AtlasColorPalette.DN200,
            textSubtitle = AtlasColorPalette.DN200,
            textBody = AtlasColorPalette.DN200,
            buttonUp = AtlasColorPalette.DN20,
            backgroundContrast = AtlasColorPalette.DN0
        ),
        container = AtlasColors.Navigation.Container(
            background = AtlasColorPalette.DN20,
            textHeader = AtlasColorPalette.DN700,
            textSubtitle = AtlasColorPalette.DN400,
            textBody = AtlasColorPalette.DN200,
            buttonUp = AtlasColorPalette.DN200,
            divider = AtlasColorPalette.DN60
        )
    )

    // All three metadata text levels are DN200, so in this theme they look the same. textBody is
    // DN60 and becomes every on-colour role in the Material schemes below.
    override val contentColor: AtlasColors.ContentCore = AtlasColors.ContentCore(
        background = AtlasColorPalette.DN30,
        textBody = AtlasColorPalette.DN60,
        textCallout = AtlasColorPalette.DN900,
        textMetadata1 = AtlasColorPalette.DN200,
        textMetadata3 = AtlasColorPalette.DN200,
        textMetadata2 = AtlasColorPalette.DN200,
        backgroundSelection = AtlasColorPalette.DN200,
        divider = AtlasColorPalette.DN20,
        imagePlaceholder = AtlasColorPalette.DN70
    )

    // Mirrors the light editor with DN steps, using B100 in place of B400 for spinner highlight,
    // primary toolbar button and dropdown check. dragTargetColor keeps B300_85.
    override val editor: AtlasColors.Editor = AtlasColors.Editor(
        core = AtlasColors.Editor.Core(
            background = AtlasColorPalette.DN20,
            placeholder = AtlasColorPalette.DN200,
            divider = AtlasColorPalette.DN500,
            spinnerBackgroundHighlighted = AtlasColorPalette.B100,
            toolbarButtonSelected = AdsColorPalette.darkNeutral300,
            buttonBackgroundHighlighted = AtlasColorPalette.DN50,
            spinnerBackground = AtlasColorPalette.DN40,
            codeBlockGutterBackground = AtlasColorPalette.DN80,
            codeBlockBackground = AtlasColorPalette.DN50,
            toolbarButton = AtlasColorPalette.DN60,
            toolbarText = AtlasColorPalette.DN800,
            codeBackground = AtlasColorPalette.DN60,
            dragTargetColor = AtlasColorPalette.B300_85,
            caption = AtlasColorPalette.DN500,
            placeholderText = AtlasColorPalette.DN500,
            cursor = AtlasColorPalette.DN900
        ),
        toolbarTextInputHintBackground = AtlasColorPalette.DN70,
        toolbarPrimaryButton = AtlasColorPalette.B100,
        dropdownItemTextColor = AtlasColorPalette.DN800,
        insertLinkSearchItemDescriptionColor = AtlasColorPalette.DN70,
        dropdownItemCheckedColor = AtlasColorPalette.B100,
        textFieldPlaceholderColor = AtlasColorPalette.DN700,
        textFieldClearButtonColor = AtlasColorPalette.DN100,
        insertLinkSearchItemTitleColor = AtlasColorPalette.DN900,
        dropdownItemTextColorDisabled = AtlasColorPalette.DN700,
        toolbarPrimaryButtonDisabled = AtlasColorPalette.DN50
    )

    // All status texts and backgrounds come from AdsColorPalette, while the neutral and purple
    // borders reuse the same literal colours as the light theme. Panel backgrounds use the 1200S
    // entries and borders the S600 entries, and panel icons keep the light values.
    override val renderer: AtlasColors.Renderer = AtlasColors.Renderer(
        core = AtlasColors.Renderer.Core(
            dateBackground = AtlasColorPalette.DN70,
            dateOverdueBackground = AtlasColorPalette.R200,
            dateOverdueTextColor = AtlasColorPalette.DN30,
            unsupportedContentDashedLine = AtlasColorPalette.DN700
        ),
        code = AtlasColors.Renderer.Code(
            themeKeyword = AtlasColorPalette.R100,
            themeString = AtlasColorPalette.G200,
            themeComment = AtlasColorPalette.N300,
            themeType = AtlasColorPalette.T200,
            themeLiteral = AtlasColorPalette.B100,
            themeOther = AtlasColorPalette.DN800,
            blockHiddenCharsText = AtlasColorPalette.DY75,
            blockHiddenCharsBackground = AtlasColorPalette.DY800
        ),
        panel = AtlasColors.Renderer.Panel(
            infoBackground = AtlasColorPalette.P1200S,
            successBackground = AtlasColorPalette.G1200S,
            normalBackground = AtlasColorPalette.B1200S,
            warningBackground = AtlasColorPalette.Y1200S,
            errorBackground = AtlasColorPalette.R1200S,
            infoBorder = AtlasColorPalette.SP600,
            successBorder = AtlasColorPalette.SG600,
            normalBorder = AtlasColorPalette.SB600,
            warningBorder = AtlasColorPalette.SY600,
            errorBorder = AtlasColorPalette.SR600,
            textColor = AtlasColorPalette.DN800,
            successIcon = AtlasColorPalette.G300,
            normalIcon = AtlasColorPalette.B300,
            warningIcon = AtlasColorPalette.Y300,
            errorIcon = AtlasColorPalette.R300,
            infoIcon = AtlasColorPalette.P300
        ),
        status = AtlasColors.Renderer.Status(
            neutralText = AdsColorPalette.darkNeutral800,
            neutralBackground = AdsColorPalette.darkNeutral200,
            purpleText = AdsColorPalette.purple300,
            purpleBackground = AdsColorPalette.purple1000,
            blueText = AdsColorPalette.blue300,
            blueBackground = AdsColorPalette.blue1000,
            redText = AdsColorPalette.red300,
            redBackground = AdsColorPalette.red1000,
            yellowText = AdsColorPalette.yellow300,
            yellowBackground = AdsColorPalette.yellow1000,
            greenText = AdsColorPalette.green300,
            greenBackground = AdsColorPalette.green1000,
            neutralBackgroundBorder = Color(0xFF444444),
            purpleBackgroundBorder = Color(0xFFDDDDDD),
            unknownText = AdsColorPalette.darkNeutral800,
            unknownBackground = AdsColorPalette.darkNeutral200
        ),
        inlineCard = AtlasColors.Renderer.InlineCard(
            background = AtlasColorPalette.DN40,
            shadow = AtlasColorPalette.DN60a
        ),
        expand = AtlasColors.Renderer.Expand(
            title = AtlasColorPalette.DN500,
            border = AtlasColorPalette.DN50,
            arrow = AtlasColorPalette.DN200
        ),
        layout = AtlasColors.Renderer.Layout(
            border = AtlasColorPalette.DN50
        ),
        blockQuoteText = AtlasColorPalette.DN600,
        blockQuoteVerticalLine = AdsColorPalette.darkNeutral300A,
        header6Text = AtlasColorPalette.DN600,
        fadingEdgeGradientStart = AtlasColorPalette.DN20,
        link = AtlasColorPalette.B100,
        selectionHandle = AtlasColorPalette.SB500
    )

    // Highlighted text, secondary text and progress keep the light theme's N0 and N90 values. Only
    // the plain background, upload background, primary text and progress track change.
    override val mediaFileCard: AtlasColors.MediaFileCard = AtlasColors.MediaFileCard(
        background = AtlasColorPalette.DN70,
        backgroundHighlighted = AtlasColorPalette.N0,
        backgroundUpload = AtlasColorPalette.DN10,
        primaryText = AtlasColorPalette.DN600,
        primaryTextHighlighted = AtlasColorPalette.N0,
        progressBackground = AtlasColorPalette.DN300,
        secondaryTextHighlighted = AtlasColorPalette.N0,
        progress = AtlasColorPalette.N0,
        secondaryText = AtlasColorPalette.N90,
        loadingIconTint = AtlasColorPalette.DN100
    )

    // Identical to the light buttonSet except borderlessText and borderlessTextDisabled (DN500 and
    // DN70 instead of N500 and N70). A button colour change therefore usually has to be made in
    // both places.
    override val buttonSet: AtlasColors.ButtonSet = AtlasColors.ButtonSet(
        standard = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.N30,
            backgroundHighlighted = AtlasColorPalette.N40,
            backgroundSelected = AtlasColorPalette.N20,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N500,
            textSelected = AtlasColorPalette.N700,
            textDisabled = AtlasColorPalette.N70
        ),
        primary = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.B400,
            backgroundHighlighted = AtlasColorPalette.B500,
            backgroundSelected = AtlasColorPalette.B300,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N0,
            textSelected = AtlasColorPalette.N0,
            textDisabled = AtlasColorPalette.N70
        ),
        primaryInverted = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.N0,
            backgroundHighlighted = AtlasColorPalette.N30,
            backgroundSelected = AtlasColorPalette.N20,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.B400,
            textSelected = AtlasColorPalette.B400,
            textDisabled = AtlasColorPalette.N70
        ),
        warning = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.Y300,
            backgroundHighlighted = AtlasColorPalette.Y400,
            backgroundSelected = AtlasColorPalette.Y200,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N800,
            textSelected = AtlasColorPalette.N800,
            textDisabled = AtlasColorPalette.N70
        ),
        destructive = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.R400,
            backgroundHighlighted = AtlasColorPalette.R500,
            backgroundSelected = AtlasColorPalette.R300,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.N0,
            textSelected = AtlasColorPalette.N0,
            textDisabled = AtlasColorPalette.N70
        ),
        destructiveSubtle = AtlasColors.ButtonSet.Button(
            background = AtlasColorPalette.N0,
            backgroundHighlighted = AtlasColorPalette.N30,
            backgroundSelected = AtlasColorPalette.N20,
            backgroundDisabled = AtlasColorPalette.N20,
            text = AtlasColorPalette.R300,
            textSelected = AtlasColorPalette.R300,
            textDisabled = AtlasColorPalette.N70
        ),
        destructiveSubtleBorderHighlighted = AtlasColorPalette.R400,
        destructiveSubtleBorder = AtlasColorPalette.R300,
        borderlessText = AtlasColorPalette.DN500,
        borderlessTextDisabled = AtlasColorPalette.DN70
    )

    // Mixes light and dark palette steps: fills come from the N scale, while borders and the
    // placeholder come from the DN scale.
    override val reactions: AtlasColors.Reactions = AtlasColors.Reactions(
        fillColorPressed = AtlasColorPalette.N700,
        fillColor = AtlasColorPalette.N30,
        fillColorSelected = AtlasColorPalette.N90,
        borderColor = AtlasColorPalette.DN700,
        borderColorPressed = AtlasColorPalette.B100,
        borderColorSelected = AtlasColorPalette.DN700,
        placeholderBackground = AtlasColorPalette.DN0a,
        rippleColor = AtlasColorPalette.B1300,
        pickerBackground = AtlasColorPalette.B1200,
        textColorPressed = AtlasColorPalette.B50,
        buttonColor = AtlasColorPalette.DN60,
        textColor = AtlasColorPalette.B100,
        textColorSelected = AtlasColorPalette.B1300
    )

    // Uses AdsColorPalette's darkNeutral300A, the same entry the dark renderer uses for the
    // block-quote line.
    override val decision: AtlasColors.Decision = AtlasColors.Decision(
        background = AdsColorPalette.darkNeutral300A
    )

    // A B100 fill with a DN30 tick, so the tick matches the dark content background.
    override val task: AtlasColors.Task = AtlasColors.Task(
        checkboxSelectedBackground = AtlasColorPalette.B100,
        checkboxTick = AtlasColorPalette.DN30,
        checkboxBorder = AtlasColorPalette.DN70
    )

    // Borders and both text colours are N0, the reverse of the light table's N900.
    override val table: AtlasColors.Table = AtlasColors.Table(
        headerBackground = AtlasColorPalette.DN50,
        bodyBackground = AtlasColorPalette.DN30,
        borderColor = AtlasColorPalette.N0,
        headerTextColor = AtlasColorPalette.N0,
        borderHighlightColor = AtlasColorPalette.B100,
        bodyTextColor = AtlasColorPalette.N0
    )

    // The window background is DN70, lighter than the DN30 toolbar, which reverses the light
    // theme's N20 window against an N0 toolbar.
    override val share: AtlasColors.Share = AtlasColors.Share(
        toolbarBackground = AtlasColorPalette.DN30,
        toolbarButton = AtlasColorPalette.B100,
        toolbarButtonDisabled = AtlasColorPalette.DN70,
        toolbarTitle = AtlasColorPalette.DN700,
        windowBackground = AtlasColorPalette.DN70,
        hintText = AtlasColorPalette.DN200,
        text = AtlasColorPalette.DN600
    )

    // When selected, icons swap to DN0 on DN900, and eraser text turns DN900 rather than the red
    // used in light.
    override val drawing: AtlasColors.Drawing = AtlasColors.Drawing(
        brushSizeButton = AtlasColorPalette.DN800,
        iconSelected = AtlasColorPalette.DN0,
        brushSizeButtonSelected = AtlasColorPalette.DN20,
        icon = AtlasColorPalette.DN800,
        iconBackgroundSelected = AtlasColorPalette.DN900,
        brushSizeButtonBackground = AtlasColorPalette.DN0,
        eraserOptionsBackgroundSelected = AtlasColorPalette.DN20,
        brushSizeButtonBackgroundSelected = AtlasColorPalette.N700,
        eraserOptionsTextSelected = AtlasColorPalette.DN900,
        iconBackground = AtlasColorPalette.DN0,
        eraserOptionsBackground = AtlasColorPalette.DN20,
        eraserOptionsText = AtlasColorPalette.N700
    )

    // Uses the same five S600 entries as the dark panel borders, so the two stay in step only
    // while both lists are edited together.
    override val icon: AtlasColors.Icon = AtlasColors.Icon(
        infoBlue = AtlasColorPalette.SB600,
        notePurple = AtlasColorPalette.SP600,
        successGreen = AtlasColorPalette.SG600,
        warningYellow = AtlasColorPalette.SY600,
        errorRed = AtlasColorPalette.SR600
    )

    // The typeahead picker background is N800 from the light scale, and the activity view uses
    // DN40 on B100.
    override val misc: AtlasColors.Misc = AtlasColors.Misc(
        activityCoreForeground = AtlasColorPalette.DN40,
        activityCoreBackground = AtlasColorPalette.B100,
        typeaheadPickerBackground = AtlasColorPalette.N800,
        menuItemSecondaryIcon = AtlasColorPalette.DN900,
        menuItemSecondaryIconDisabled = AtlasColorPalette.DN100
    )

    // No piece gives Compat colours: the spinner reuses this theme's brand blue, content
    // background, editor toolbar border and disabled border.
    override val compat: AtlasColors.Compat = object : AtlasColors.Compat {
        // Values match this theme's B100 brand colour, DN30 content background, DN200 track and
        // DN70 border.
        override val spinner: AtlasColors.Compat.Spinner = AtlasColors.Compat.Spinner(
            brandForeground = AtlasColorPalette.B100,
            backgroundThumb = AtlasColorPalette.DN30,
            backgroundTrack = AtlasColorPalette.DN200,
            border = AtlasColorPalette.DN70
        )
    }

    // whiteGray runs DarkGray, Gray, LightGray across the light, normal and dark sets, while the
    // hues use the 1200S, 900 and 800S or 900S entries.
    override val custom: AtlasColors.Custom = AtlasColors.Custom(
        light = AtlasColors.CustomSet(
            whiteGray = AtlasColorPalette.DarkGray,
            blue = AtlasColorPalette.B1200S,
            teal = AtlasColorPalette.T1200S,
            green = AtlasColorPalette.G1200S,
            yellow = AtlasColorPalette.Y1200S,
            red = AtlasColorPalette.R1200S,
            purple = AtlasColorPalette.P1200S
        ),
        normal = AtlasColors.CustomSet(
            whiteGray = AtlasColorPalette.Gray,
            blue = AtlasColorPalette.B900,
            teal = AtlasColorPalette.T900,
            green = AtlasColorPalette.G900,
            yellow = AtlasColorPalette.Y900,
            red = AtlasColorPalette.R900,
            purple = AtlasColorPalette.P900
        ),
        dark = AtlasColors.CustomSet(
            whiteGray = AtlasColorPalette.LightGray,
            blue = AtlasColorPalette.B800S,
            teal = AtlasColorPalette.T900S,
            green = AtlasColorPalette.G900S,
            yellow = AtlasColorPalette.Y800S,
            red = AtlasColorPalette.R800S,
            purple = AtlasColorPalette.P800S
        )
    )

    // darkColors marks the set as dark, and unmapped roles keep its defaults. The same ordering
    // rule as the light material applies. Result here: primary DN0, onPrimary DN60, primaryVariant
    // DN700, surface DN20.
    override val material: Colors = darkColors(
        primary = navigation.global.background,
        onPrimary = contentColor.textBody,
        primaryVariant = navigation.global.backgroundSecondary,
        secondary = contentColor.textBody,
        secondaryVariant = contentColor.textBody,
        background = navigation.global.background,
        onBackground = contentColor.textBody,
        surface = navigation.container.background,
        onSurface = contentColor.textBody
    )

    // Same seven-role mapping as the light material3, built with darkColorScheme, so unmapped
    // roles take that function's dark defaults.
    override val material3: ColorScheme = darkColorScheme(
        primary = navigation.global.background,
        onPrimary = contentColor.textBody,
        secondary = contentColor.textBody,
        background = navigation.global.background,
        onBackground = contentColor.textBody,
        surface = navigation.container.background,
        onSurface = contentColor.textBody
    )
}
