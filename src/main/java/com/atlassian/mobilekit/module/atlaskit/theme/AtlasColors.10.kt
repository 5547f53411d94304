package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette

/**
 * The annotation's message names the replacement token set. Callers get a deprecation warning, not
 * an error.
 */
@Deprecated(
    "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokensLight"
)
/**
 * Single shared light instance, built once when this file's top-level properties are first
 * accessed. Its static type is AtlasColors, so callers see only the interface members. Each
 * override val is read from a stored field, so repeated reads return the same objects.
 */
public val atlasColorsLight: AtlasColors = object : AtlasColors {

    // Global and Container share the same role names but are separate objects. The material
    // palettes below take their primary and background from global.background, their
    // primaryVariant from global.backgroundSecondary, and their surface from container.background.
    override val navigation: AtlasColors.Navigation = AtlasColors.Navigation(
        global = AtlasColors.Navigation.Global(
            background = AtlasColorPalette.b400,
            backgroundSecondary = AtlasColorPalette.n0,
            textPrimary = AtlasColorPalette.n40,
            textSecondary = AtlasColorPalette.n0,
            textDescription = AtlasColorPalette.n0,
            highlight = AtlasColorPalette.b400,
            indicators = AtlasColorPalette.n900
        ),
        container = AtlasColors.Navigation.Container(
            background = AtlasColorPalette.n20,
            textPrimary = AtlasColorPalette.n800,
            textSecondary = AtlasColorPalette.n500,
            textDescription = AtlasColorPalette.n800,
            highlight = AtlasColorPalette.b500,
            indicators = AtlasColorPalette.n40
        )
    )

    // textBody is also the source for onPrimary, secondary, onBackground and onSurface in both
    // Material palettes. A change here recolours text on every Material component themed from this
    // object.
    override val contentColor: AtlasColors.ContentCore = AtlasColors.ContentCore(
        backgroundColor = AtlasColorPalette.n0,
        textBody = AtlasColorPalette.n30,
        textHeading = AtlasColorPalette.n800,
        textLink = AtlasColorPalette.b400,
        textIcon = AtlasColorPalette.n100,
        textDisabled = AtlasColorPalette.n300,
        textUnderlined = AtlasColorPalette.n90,
        textHighlighted = AtlasColorPalette.n40,
        textEditBody = AtlasColorPalette.n30
    )

    // Core holds the toolbar item states: selected, pressed, active, hovered and disabled. The
    // remaining fields style editor popups, inline comments and buttons. toolbarItemSelectedColor
    // is drawn from AdsColorPalette while its neighbours come from AtlasColorPalette.
    override val editor: AtlasColors.Editor = AtlasColors.Editor(
        core = AtlasColors.Editor.Core(
            toolbarBackground = AtlasColorPalette.n0,
            toolbarBorder = AtlasColorPalette.n40,
            toolbarDivider = AtlasColorPalette.n500,
            toolbarItemSelectedBackground = AtlasColorPalette.b400,
            toolbarItemSelectedColor = AdsColorPalette.neutral300,
            toolbarItemPressedBackground = AtlasColorPalette.n30,
            toolbarItemPressedColor = AtlasColorPalette.n40,
            toolbarItemActiveBorder = AtlasColorPalette.n30a,
            toolbarItemActiveBackground = AtlasColorPalette.n20,
            toolbarItemActiveColor = AtlasColorPalette.n30,
            toolbarItemHoveredBackground = AtlasColorPalette.n800,
            toolbarItemHoveredColor = AtlasColorPalette.n20,
            toolbarItemDisabledBackgroundSelected = AtlasColorPalette.b300_85,
            toolbarItemDisabledColorSelected = AtlasColorPalette.n300,
            toolbarItemDisabledColor = AtlasColorPalette.n300,
            toolbarItemDisabledBackground = AtlasColorPalette.n900
        ),
        popupBackground = AtlasColorPalette.n40,
        buttonPressedHover = AtlasColorPalette.b300,
        buttonSelected = AtlasColorPalette.n800,
        inlineComment = AtlasColorPalette.n50,
        buttonFocused = AtlasColorPalette.b300,
        buttonBorder = AtlasColorPalette.n200,
        buttonBackground = AtlasColorPalette.n80,
        buttonBackgroundSelected = AtlasColorPalette.n900,
        buttonColor = AtlasColorPalette.n200,
        buttonColorSelected = AtlasColorPalette.n20
    )

    // The renderer groups colours for core block styling, code, panels, status lozenges, inline
    // cards, expands and layouts. It also holds top-level checkbox colours for the inactive and
    // selected states.
    override val renderer: AtlasColors.Renderer = AtlasColors.Renderer(
        core = AtlasColors.Renderer.Core(
            headingUnderline = AtlasColorPalette.n30a,
            blockQuote = AtlasColorPalette.r50,
            blockQuoteBorder = AtlasColorPalette.r400,
            rule = AtlasColorPalette.n60a
        ),
        code = AtlasColors.Renderer.Code(
            background = AtlasColorPalette.b500,
            blockBackground = AtlasColorPalette.g400,
            blockBorder = AtlasColorPalette.n400,
            blockToolbar = AtlasColorPalette.t500,
            inlineBackground = AtlasColorPalette.b500,
            inlineBorder = AtlasColorPalette.n900,
            inlineText = AtlasColorPalette.y800,
            syntaxHighlightText = AtlasColorPalette.y75
        ),
        panel = AtlasColors.Renderer.Panel(
            backgroundInfo = AtlasColorPalette.p50,
            backgroundSuccess = AtlasColorPalette.g50,
            backgroundNote = AtlasColorPalette.b50,
            backgroundWarning = AtlasColorPalette.y50,
            backgroundError = AtlasColorPalette.r50,
            borderInfo = AtlasColorPalette.p300,
            borderSuccess = AtlasColorPalette.g300,
            borderNote = AtlasColorPalette.b300,
            borderWarning = AtlasColorPalette.y300,
            borderError = AtlasColorPalette.r300,
            textInfo = AtlasColorPalette.n800,
            textSuccess = AtlasColorPalette.p50,
            textNote = AtlasColorPalette.g50,
            textWarning = AtlasColorPalette.b50,
            textError = AtlasColorPalette.y50,
            tipBackground = AtlasColorPalette.r50
        ),
        status = AtlasColors.Renderer.Status(
            backgroundNeutral = AtlasColorPalette.n500,
            backgroundNeutralSubtleHover = AtlasColorPalette.n40,
            backgroundNeutralSubtlePressed = AtlasColorPalette.n400,
            backgroundPurple = AtlasColorPalette.p500,
            backgroundPurpleSubtle = AtlasColorPalette.p50,
            backgroundPurpleSubtleHover = AtlasColorPalette.p400,
            backgroundBlue = AtlasColorPalette.b500,
            backgroundBlueSubtle = AtlasColorPalette.b50,
            backgroundBlueSubtleHover = AtlasColorPalette.b400,
            backgroundRed = AtlasColorPalette.r500,
            backgroundRedSubtle = AtlasColorPalette.r50,
            backgroundRedSubtleHover = AtlasColorPalette.r400,
            backgroundYellow = AtlasColorPalette.y800,
            backgroundYellowSubtle = AtlasColorPalette.y75,
            backgroundYellowSubtleHover = AtlasColorPalette.y400,
            backgroundGreen = AtlasColorPalette.g500,
            backgroundGreenSubtle = AtlasColorPalette.g50,
            backgroundGreenSubtleHover = AtlasColorPalette.g400,
            borderNeutral = Color(0xFF444444),
            borderPurple = Color(0xFFDDDDDD)
        ),
        inlineCard = AtlasColors.Renderer.InlineCard(
            background = AtlasColorPalette.n0,
            border = AtlasColorPalette.n200a
        ),
        expand = AtlasColors.Renderer.Expand(
            background = AtlasColorPalette.n300,
            backgroundHover = AtlasColorPalette.n40,
            autoscrollDecorator = AtlasColorPalette.n200
        ),
        layout = AtlasColors.Renderer.Layout(
            breakoutMarkerColor = AtlasColorPalette.n40
        ),
        backgroundColor = AtlasColorPalette.n200,
        checkmark = AdsColorPalette.neutral300A,
        inactiveBackgroundColor = AtlasColorPalette.n200,
        inactiveCheckmarkColor = AtlasColorPalette.n0,
        selectedBackgroundColor = AtlasColorPalette.b400,
        selectedCheckmarkColor = AtlasColorPalette.b400
    )

    // The Inverted variants are separate fields, so an inverted upload state never derives its
    // colour from the default one.
    override val mediaFileCard: AtlasColors.MediaFileCard = AtlasColors.MediaFileCard(
        thumbnailBackground = AtlasColorPalette.n20,
        iconBackground = AtlasColorPalette.n900,
        uploadDefaultBackground = AtlasColorPalette.n900,
        uploadDefaultText = AtlasColorPalette.n900,
        uploadDefaultTextInverted = AtlasColorPalette.n0,
        uploadProgressBarBackground = AtlasColorPalette.n300,
        uploadProgressBarBackgroundInverted = AtlasColorPalette.n0,
        uploadProgressBarBar = AtlasColorPalette.n0,
        uploadProgressBarBarInverted = AtlasColorPalette.n90,
        defaultIcon = AtlasColorPalette.n500
    )

    // Each Button groups the background for normal, hovered, pressed and disabled states with its
    // text, border and ripple colours. All six styles use the same disabled background and ripple
    // colour.
    override val buttonSet: AtlasColors.ButtonSet = AtlasColors.ButtonSet(
        default = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.n30,
            backgroundHovered = AtlasColorPalette.n40,
            backgroundPressed = AtlasColorPalette.n20,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n500,
            borderColor = AtlasColorPalette.n700,
            rippleColor = AtlasColorPalette.n70
        ),
        primary = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.b400,
            backgroundHovered = AtlasColorPalette.b500,
            backgroundPressed = AtlasColorPalette.b300,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n0,
            borderColor = AtlasColorPalette.n0,
            rippleColor = AtlasColorPalette.n70
        ),
        selected = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.n0,
            backgroundHovered = AtlasColorPalette.n30,
            backgroundPressed = AtlasColorPalette.n20,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.b400,
            borderColor = AtlasColorPalette.b400,
            rippleColor = AtlasColorPalette.n70
        ),
        warning = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.y300,
            backgroundHovered = AtlasColorPalette.y400,
            backgroundPressed = AtlasColorPalette.y200,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n800,
            borderColor = AtlasColorPalette.n800,
            rippleColor = AtlasColorPalette.n70
        ),
        danger = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.r400,
            backgroundHovered = AtlasColorPalette.r500,
            backgroundPressed = AtlasColorPalette.r300,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n0,
            borderColor = AtlasColorPalette.n0,
            rippleColor = AtlasColorPalette.n70
        ),
        inlineDanger = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.n0,
            backgroundHovered = AtlasColorPalette.n30,
            backgroundPressed = AtlasColorPalette.n20,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.r300,
            borderColor = AtlasColorPalette.r300,
            rippleColor = AtlasColorPalette.n70
        ),
        selectRipple = AtlasColorPalette.r400,
        rippleLight = AtlasColorPalette.r300,
        disabled = AtlasColorPalette.n500,
        disabledBorder = AtlasColorPalette.n70
    )

    // The reaction border has distinct colours for the plain, pressed, selected, focused,
    // selected-focused and selected-pressed states. emojiBackground is the same entry in both
    // themes.
    override val reactions: AtlasColors.Reactions = AtlasColors.Reactions(
        pressed = AtlasColorPalette.n0,
        backgroundColor = AtlasColorPalette.n30,
        backgroundColorSelected = AtlasColorPalette.n90,
        border = AtlasColorPalette.n500,
        borderPressed = AtlasColorPalette.b400,
        borderSelected = AtlasColorPalette.n500,
        emojiBackground = AtlasColorPalette.DN0a,
        borderFocused = AtlasColorPalette.b50,
        borderSelectedFocused = AtlasColorPalette.b75,
        borderSelectedPressed = AtlasColorPalette.b1200,
        addButtonBorder = AtlasColorPalette.n40,
        textSecondary = AtlasColorPalette.b400,
        textSecondarySelected = AtlasColorPalette.b75
    )


    // The only decision colour. It is taken from AdsColorPalette in both themes.
    override val decision: AtlasColors.Decision = AtlasColors.Decision(
        background = AdsColorPalette.neutral200A
    )

    // action colours the task control, and done colours completed tasks.
    override val task: AtlasColors.Task = AtlasColors.Task(
        action = AtlasColorPalette.b400,
        todoButtonBackgroundColor = AtlasColorPalette.n0,
        done = AtlasColorPalette.DN40a
    )

    // tableBorder and controlsColor share one value in each theme.
    override val table: AtlasColors.Table = AtlasColors.Table(
        theadColor = AtlasColorPalette.n20,
        tbodyColor = AtlasColorPalette.n0,
        tableBorder = AtlasColorPalette.n900,
        controlsColor = AtlasColorPalette.n900,
        scrollbar = AtlasColorPalette.n60,
        buttonBorder = AtlasColorPalette.b400
    )

    // weightedGradientStart and weightedGradientEnd are the two ends of one gradient, so they
    // should be changed together.
    override val share: AtlasColors.Share = AtlasColors.Share(
        weightedGradientStart = AtlasColorPalette.n0,
        weightedGradientEnd = AtlasColorPalette.b400,
        borderShareOverlay = AtlasColorPalette.b75,
        borderShareOverlayController = AtlasColorPalette.n800,
        textShareOverlayController = AtlasColorPalette.n20,
        borderShareInviteUsers = AtlasColorPalette.n70,
        backgroundShareView = AtlasColorPalette.n700
    )

    override val drawing: AtlasColors.Drawing = AtlasColors.Drawing(
        selectionBorderColor = AtlasColorPalette.n800,
        strokeColor = AtlasColorPalette.n0,
        strokeWhiteColor = AtlasColorPalette.n0,
        penToolToggleBorder = AtlasColorPalette.n800,
        penToolToggleBackground = AtlasColorPalette.n800,
        fillButtonHollowBorder = AtlasColorPalette.n30,
        fillButtonFillStrokeBorder = AtlasColorPalette.n30,
        fillButtonBackgroundSelected = AtlasColorPalette.n800,
        buttonBackground = AtlasColorPalette.r400,
        toolbarColor = AtlasColorPalette.n0,
        toolbarBorder = AtlasColorPalette.n30,
        colorPickerBackground = AtlasColorPalette.n800
    )

    // There is one colour per icon role, and the dark object swaps each one for its S-prefixed
    // palette entry.
    override val icon: AtlasColors.Icon = AtlasColors.Icon(
        primaryColor = AtlasColorPalette.b500,
        profileColor = AtlasColorPalette.p500,
        accessColor = AtlasColorPalette.g500,
        warningColor = AtlasColorPalette.y500,
        inverseColor = AtlasColorPalette.r500
    )

    override val misc: AtlasColors.Misc = AtlasColors.Misc(
        expressInACallButtonColor = AtlasColorPalette.n0,
        background = AtlasColorPalette.b400,
        contentBackground = AtlasColorPalette.n0,
        calendarHeaderColor = AtlasColorPalette.n500,
        calendarDaySelectedColor = AtlasColorPalette.n70
    )

    // Each CustomSet holds one colour per hue: purple, blue, teal, green, yellow, red and gray.
    // background, border and emojiBorder supply the fill, the outline and the emoji outline for
    // the same hue, so a lookup by hue should use the same key in all three.
    override val custom: AtlasColors.Custom = AtlasColors.Custom(
        background = AtlasColors.CustomSet(
            purple = AtlasColorPalette.n0,
            blue = AtlasColorPalette.b50,
            teal = AtlasColorPalette.t50,
            green = AtlasColorPalette.g50,
            yellow = AtlasColorPalette.y50,
            red = AtlasColorPalette.r50,
            gray = AtlasColorPalette.p50
        ),
        border = AtlasColors.CustomSet(
            purple = AtlasColorPalette.n20,
            blue = AtlasColorPalette.b75,
            teal = AtlasColorPalette.t75,
            green = AtlasColorPalette.g75,
            yellow = AtlasColorPalette.y75,
            red = AtlasColorPalette.r75,
            gray = AtlasColorPalette.p75
        ),
        emojiBorder = AtlasColors.CustomSet(
            purple = AtlasColorPalette.n60,
            blue = AtlasColorPalette.b100,
            teal = AtlasColorPalette.t100,
            green = AtlasColorPalette.g200,
            yellow = AtlasColorPalette.y200,
            red = AtlasColorPalette.r100,
            gray = AtlasColorPalette.p100
        )
    )

    // This must stay below navigation and contentColor. Property initializers in an object run top
    // to bottom, so moving this block above them would read fields that are not yet set. That
    // fails at load time rather than at compile time. lightColors marks the palette as light, and
    // any Material role not passed here, such as error or onSecondary, keeps Material's own light
    // default.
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

    // Uses the same role mapping as material, minus primaryVariant and secondaryVariant, because
    // the Material 3 ColorScheme has no such roles. It also depends on navigation and contentColor
    // being initialized first. Unlisted roles fall back to lightColorScheme's defaults. Keep this
    // mapping in step with material so Material and Material 3 components agree.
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
 * The dark instance points to a different replacement token set than the light one.
 */
@Deprecated(
    "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.ADSColorTokensDark"
)
/**
 * Dark counterpart of atlasColorsLight, with the same set of overrides. Any property added to
 * AtlasColors must be overridden in both objects, or the object expressions stop compiling.
 */
public val atlasColorsDark: AtlasColors = object : AtlasColors {

    // In dark mode global.background also feeds the Material primary and background roles, and
    // container.background feeds surface.
    override val navigation: AtlasColors.Navigation = AtlasColors.Navigation(
        global = AtlasColors.Navigation.Global(
            background = AtlasColorPalette.DN0,
            backgroundSecondary = AtlasColorPalette.DN700,
            textPrimary = AtlasColorPalette.DN200,
            textSecondary = AtlasColorPalette.DN200,
            textDescription = AtlasColorPalette.DN200,
            highlight = AtlasColorPalette.DN20,
            indicators = AtlasColorPalette.DN0
        ),
        container = AtlasColors.Navigation.Container(
            background = AtlasColorPalette.DN20,
            textPrimary = AtlasColorPalette.DN700,
            textSecondary = AtlasColorPalette.DN400,
            textDescription = AtlasColorPalette.DN200,
            highlight = AtlasColorPalette.DN200,
            indicators = AtlasColorPalette.DN60
        )
    )

    // Dark contentColor. Its textBody likewise drives the on-colour roles of both dark Material
    // palettes.
    override val contentColor: AtlasColors.ContentCore = AtlasColors.ContentCore(
        backgroundColor = AtlasColorPalette.DN30,
        textBody = AtlasColorPalette.DN60,
        textHeading = AtlasColorPalette.DN900,
        textLink = AtlasColorPalette.b100,
        textIcon = AtlasColorPalette.DN200,
        textDisabled = AtlasColorPalette.DN200,
        textUnderlined = AtlasColorPalette.DN200,
        textHighlighted = AtlasColorPalette.DN200,
        textEditBody = AtlasColorPalette.DN20
    )

    // Dark editor colours. toolbarItemDisabledBackgroundSelected uses the same palette entry as in
    // the light theme.
    override val editor: AtlasColors.Editor = AtlasColors.Editor(
        core = AtlasColors.Editor.Core(
            toolbarBackground = AtlasColorPalette.DN20,
            toolbarBorder = AtlasColorPalette.DN200,
            toolbarDivider = AtlasColorPalette.DN500,
            toolbarItemSelectedBackground = AtlasColorPalette.b100,
            toolbarItemSelectedColor = AdsColorPalette.darkNeutral300,
            toolbarItemPressedBackground = AtlasColorPalette.DN50,
            toolbarItemPressedColor = AtlasColorPalette.DN40,
            toolbarItemActiveBorder = AtlasColorPalette.DN80,
            toolbarItemActiveBackground = AtlasColorPalette.DN50,
            toolbarItemActiveColor = AtlasColorPalette.DN60,
            toolbarItemHoveredBackground = AtlasColorPalette.DN800,
            toolbarItemHoveredColor = AtlasColorPalette.DN60,
            toolbarItemDisabledBackgroundSelected = AtlasColorPalette.b300_85,
            toolbarItemDisabledColorSelected = AtlasColorPalette.DN500,
            toolbarItemDisabledColor = AtlasColorPalette.DN500,
            toolbarItemDisabledBackground = AtlasColorPalette.DN900
        ),
        popupBackground = AtlasColorPalette.DN70,
        buttonPressedHover = AtlasColorPalette.b100,
        buttonSelected = AtlasColorPalette.DN800,
        inlineComment = AtlasColorPalette.DN70,
        buttonFocused = AtlasColorPalette.b100,
        buttonBorder = AtlasColorPalette.DN700,
        buttonBackground = AtlasColorPalette.DN100,
        buttonBackgroundSelected = AtlasColorPalette.DN900,
        buttonColor = AtlasColorPalette.DN700,
        buttonColorSelected = AtlasColorPalette.DN50
    )

    // Dark renderer colours. The panel backgrounds and borders use the S-suffixed and 1200S
    // palette entries instead of the light 50 and 300 steps.
    override val renderer: AtlasColors.Renderer = AtlasColors.Renderer(
        core = AtlasColors.Renderer.Core(
            headingUnderline = AtlasColorPalette.DN70,
            blockQuote = AtlasColorPalette.r200,
            blockQuoteBorder = AtlasColorPalette.DN30,
            rule = AtlasColorPalette.DN700
        ),
        code = AtlasColors.Renderer.Code(
            background = AtlasColorPalette.r100,
            blockBackground = AtlasColorPalette.g200,
            blockBorder = AtlasColorPalette.n300,
            blockToolbar = AtlasColorPalette.t200,
            inlineBackground = AtlasColorPalette.b100,
            inlineBorder = AtlasColorPalette.DN800,
            inlineText = AtlasColorPalette.DY75,
            syntaxHighlightText = AtlasColorPalette.DY800
        ),
        panel = AtlasColors.Renderer.Panel(
            backgroundInfo = AtlasColorPalette.p1200S,
            backgroundSuccess = AtlasColorPalette.g1200S,
            backgroundNote = AtlasColorPalette.b1200S,
            backgroundWarning = AtlasColorPalette.y1200S,
            backgroundError = AtlasColorPalette.r1200S,
            borderInfo = AtlasColorPalette.SP600,
            borderSuccess = AtlasColorPalette.SG600,
            borderNote = AtlasColorPalette.SB600,
            borderWarning = AtlasColorPalette.SY600,
            borderError = AtlasColorPalette.SR600,
            textInfo = AtlasColorPalette.n800,
            textSuccess = AtlasColorPalette.p300,
            textNote = AtlasColorPalette.g300,
            textWarning = AtlasColorPalette.b300,
            textError = AtlasColorPalette.y300,
            tipBackground = AtlasColorPalette.r300
        ),
        status = AtlasColors.Renderer.Status(
            backgroundNeutral = AdsColorPalette.darkNeutral800,
            backgroundNeutralSubtleHover = AdsColorPalette.darkNeutral200,
            backgroundPurple = AdsColorPalette.purple300,
            backgroundPurpleSubtle = AdsColorPalette.purple1000,
            backgroundBlue = AdsColorPalette.blue300,
            backgroundBlueSubtle = AdsColorPalette.blue1000,
            backgroundRed = AdsColorPalette.red300,
            backgroundRedSubtle = AdsColorPalette.red1000,
            backgroundYellow = AdsColorPalette.yellow300,
            backgroundYellowSubtle = AdsColorPalette.yellow1000,
            backgroundGreen = AdsColorPalette.green300,
            backgroundGreenSubtle = AdsColorPalette.green1000,
            borderNeutral = Color(0xFF444444),
            borderPurple = Color(0xFFDDDDDD)
        ),
        inlineCard = AtlasColors.Renderer.InlineCard(
            background = AtlasColorPalette.DN40,
            border = AtlasColorPalette.DN60a
        ),
        expand = AtlasColors.Renderer.Expand(
            background = AtlasColorPalette.DN500,
            backgroundHover = AtlasColorPalette.DN50,
            autoscrollDecorator = AtlasColorPalette.DN200
        ),
        layout = AtlasColors.Renderer.Layout(
            breakoutMarkerColor = AtlasColorPalette.DN50
        ),
        backgroundColor = AtlasColorPalette.DN600,
        checkmark = AdsColorPalette.darkNeutral300A,
        inactiveBackgroundColor = AtlasColorPalette.DN600,
        inactiveCheckmarkColor = AtlasColorPalette.DN20,
        selectedBackgroundColor = AtlasColorPalette.b100,
        selectedCheckmarkColor = AtlasColorPalette.SB500
    )

    // Dark media card colours. Several upload fields reuse the light palette entries unchanged.
    override val mediaFileCard: AtlasColors.MediaFileCard = AtlasColors.MediaFileCard(
        thumbnailBackground = AtlasColorPalette.DN70,
        iconBackground = AtlasColorPalette.n0,
        uploadDefaultBackground = AtlasColorPalette.DN10,
        uploadDefaultText = AtlasColorPalette.DN600,
        uploadDefaultTextInverted = AtlasColorPalette.n0,
        uploadProgressBarBackground = AtlasColorPalette.DN300,
        uploadProgressBarBackgroundInverted = AtlasColorPalette.n0,
        uploadProgressBarBar = AtlasColorPalette.n0,
        uploadProgressBarBarInverted = AtlasColorPalette.n90,
        defaultIcon = AtlasColorPalette.DN100
    )

    // Every button style here has the same values as the light buttonSet. Only disabled and
    // disabledBorder switch to dark palette entries. The two sets are separate objects, so a
    // change made to one does not reach the other.
    override val buttonSet: AtlasColors.ButtonSet = AtlasColors.ButtonSet(
        default = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.n30,
            backgroundHovered = AtlasColorPalette.n40,
            backgroundPressed = AtlasColorPalette.n20,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n500,
            borderColor = AtlasColorPalette.n700,
            rippleColor = AtlasColorPalette.n70
        ),
        primary = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.b400,
            backgroundHovered = AtlasColorPalette.b500,
            backgroundPressed = AtlasColorPalette.b300,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n0,
            borderColor = AtlasColorPalette.n0,
            rippleColor = AtlasColorPalette.n70
        ),
        selected = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.n0,
            backgroundHovered = AtlasColorPalette.n30,
            backgroundPressed = AtlasColorPalette.n20,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.b400,
            borderColor = AtlasColorPalette.b400,
            rippleColor = AtlasColorPalette.n70
        ),
        warning = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.y300,
            backgroundHovered = AtlasColorPalette.y400,
            backgroundPressed = AtlasColorPalette.y200,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n800,
            borderColor = AtlasColorPalette.n800,
            rippleColor = AtlasColorPalette.n70
        ),
        danger = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.r400,
            backgroundHovered = AtlasColorPalette.r500,
            backgroundPressed = AtlasColorPalette.r300,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.n0,
            borderColor = AtlasColorPalette.n0,
            rippleColor = AtlasColorPalette.n70
        ),
        inlineDanger = AtlasColors.ButtonSet.Button(
            backgroundColor = AtlasColorPalette.n0,
            backgroundHovered = AtlasColorPalette.n30,
            backgroundPressed = AtlasColorPalette.n20,
            backgroundDisabled = AtlasColorPalette.n20,
            textColor = AtlasColorPalette.r300,
            borderColor = AtlasColorPalette.r300,
            rippleColor = AtlasColorPalette.n70
        ),
        selectRipple = AtlasColorPalette.r400,
        rippleLight = AtlasColorPalette.r300,
        disabled = AtlasColorPalette.DN500,
        disabledBorder = AtlasColorPalette.DN70
    )

    // Dark reactions. backgroundColor and backgroundColorSelected keep the light palette entries.
    override val reactions: AtlasColors.Reactions = AtlasColors.Reactions(
        pressed = AtlasColorPalette.n700,
        backgroundColor = AtlasColorPalette.n30,
        backgroundColorSelected = AtlasColorPalette.n90,
        border = AtlasColorPalette.DN700,
        borderPressed = AtlasColorPalette.b100,
        borderSelected = AtlasColorPalette.DN700,
        emojiBackground = AtlasColorPalette.DN0a,
        borderFocused = AtlasColorPalette.b1300,
        borderSelectedFocused = AtlasColorPalette.b1200,
        borderSelectedPressed = AtlasColorPalette.b50,
        addButtonBorder = AtlasColorPalette.DN60,
        textSecondary = AtlasColorPalette.b100,
        textSecondarySelected = AtlasColorPalette.b1300
    )

    // Dark decision background, taken from the dark AdsColorPalette alpha entry.
    override val decision: AtlasColors.Decision = AtlasColors.Decision(
        background = AdsColorPalette.darkNeutral300A
    )

    override val task: AtlasColors.Task = AtlasColors.Task(
        action = AtlasColorPalette.b100,
        todoButtonBackgroundColor = AtlasColorPalette.DN30,
        done = AtlasColorPalette.DN70
    )

    override val table: AtlasColors.Table = AtlasColors.Table(
        theadColor = AtlasColorPalette.DN50,
        tbodyColor = AtlasColorPalette.DN30,
        tableBorder = AtlasColorPalette.n0,
        controlsColor = AtlasColorPalette.n0,
        scrollbar = AtlasColorPalette.DN70,
        buttonBorder = AtlasColorPalette.b100
    )

    override val share: AtlasColors.Share = AtlasColors.Share(
        weightedGradientStart = AtlasColorPalette.DN30,
        weightedGradientEnd = AtlasColorPalette.b100,
        borderShareOverlay = AtlasColorPalette.DN70,
        borderShareOverlayController = AtlasColorPalette.DN700,
        textShareOverlayController = AtlasColorPalette.DN70,
        borderShareInviteUsers = AtlasColorPalette.DN200,
        backgroundShareView = AtlasColorPalette.DN600
    )

    // strokeColor and strokeWhiteColor are separate fields, so dark mode can give the white stroke
    // its own colour.
    override val drawing: AtlasColors.Drawing = AtlasColors.Drawing(
        selectionBorderColor = AtlasColorPalette.DN800,
        strokeColor = AtlasColorPalette.DN0,
        strokeWhiteColor = AtlasColorPalette.DN20,
        penToolToggleBorder = AtlasColorPalette.n800,
        penToolToggleBackground = AtlasColorPalette.DN900,
        fillButtonHollowBorder = AtlasColorPalette.DN0,
        fillButtonFillStrokeBorder = AtlasColorPalette.DN20,
        fillButtonBackgroundSelected = AtlasColorPalette.n700,
        buttonBackground = AtlasColorPalette.DN900,
        toolbarColor = AtlasColorPalette.DN0,
        toolbarBorder = AtlasColorPalette.DN20,
        colorPickerBackground = AtlasColorPalette.n700
    )

    override val icon: AtlasColors.Icon = AtlasColors.Icon(
        primaryColor = AtlasColorPalette.SB600,
        profileColor = AtlasColorPalette.SP600,
        accessColor = AtlasColorPalette.SG600,
        warningColor = AtlasColorPalette.SY600,
        inverseColor = AtlasColorPalette.SR600
    )

    override val misc: AtlasColors.Misc = AtlasColors.Misc(
        expressInACallButtonColor = AtlasColorPalette.DN40,
        background = AtlasColorPalette.b100,
        contentBackground = AtlasColorPalette.n800,
        calendarHeaderColor = AtlasColorPalette.DN900,
        calendarDaySelectedColor = AtlasColorPalette.DN100
    )

    // Dark version of the custom hue sets, with the same three roles and the same seven hue keys
    // as the light object.
    override val custom: AtlasColors.Custom = AtlasColors.Custom(
        background = AtlasColors.CustomSet(
            purple = AtlasColorPalette.darkGray,
            blue = AtlasColorPalette.b1200S,
            teal = AtlasColorPalette.t1200S,
            green = AtlasColorPalette.g1200S,
            yellow = AtlasColorPalette.y1200S,
            red = AtlasColorPalette.r1200S,
            gray = AtlasColorPalette.p1200S
        ),
        border = AtlasColors.CustomSet(
            purple = AtlasColorPalette.gray,
            blue = AtlasColorPalette.b900,
            teal = AtlasColorPalette.t900,
            green = AtlasColorPalette.g900,
            yellow = AtlasColorPalette.y900,
            red = AtlasColorPalette.r900,
            gray = AtlasColorPalette.p900
        ),
        emojiBorder = AtlasColors.CustomSet(
            purple = AtlasColorPalette.lightGray,
            blue = AtlasColorPalette.b800S,
            teal = AtlasColorPalette.t900S,
            green = AtlasColorPalette.g900S,
            yellow = AtlasColorPalette.y800S,
            red = AtlasColorPalette.r800S,
            gray = AtlasColorPalette.p800S
        )
    )

    // This must stay below navigation and contentColor for the same ordering reason as the light
    // object. darkColors marks the palette as dark, and roles not passed here keep Material's dark
    // defaults rather than any AtlasColors value.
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

    // This is the Material 3 counterpart of the dark material palette. It uses the same mapping
    // and has the same ordering requirement. Roles not passed here come from darkColorScheme's
    // defaults.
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
