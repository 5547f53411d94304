/*
 * Shows one feature flag's key, description, type, value and evaluation reason, and lets the user
 * override the value. onCreate resolves the client identifier and key, builds a FeatureFlagEditor,
 * sets up the value field for the key's type, then loads the flag in a lifecycle coroutine into
 * selectedFlag. Reset copies the fetched value back into the field, while save compares the field
 * with it and either restores the flag or stores an override before finishing with RESULT_OK.
 * createIntent and onSaveInstanceState write the same two extras that onCreate reads.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import com.atlassian.mobilekit.module.featureflags.editor.toDescriptionString
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.clientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.inputField
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putSelectedKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.selectedKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.setChipBackgroundColorFrom
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Displays flag details and allows to edit flags value.
 * Supports only [BooleanKey], [IntKey], [DoubleKey] and [StringKey].
 */
internal class FeatureFlagEditorActivity : AppCompatActivity() {

    /**
     * Built in onCreate only after both launch parameters are resolved, and used by loadFlag and
     * saveFlag.
     */
    private lateinit var editor: FeatureFlagEditor

    /**
     * Assigned in onCreate together with selectedKey, and written back into the bundle by
     * onSaveInstanceState so a recreated activity reopens the same flag.
     */
    private lateinit var identifier: String

    private lateinit var selectedKey: FeatureFlagKey<*>

    /**
     * Stays null until the loadFlag coroutine returns, and stays null if the editor finds no flag;
     * onResetClicked returns early on null, and saveFlag requires it to be non-null.
     */
    internal var selectedFlag: FeatureFlagData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fx3_activity_flag_editor)

        // Saved state is checked before the intent extras, so after recreation the bundle from
        // onSaveInstanceState wins.
        val identifier = savedInstanceState?.clientIdentifier ?: (intent.extras?.clientIdentifier)
        val selectedKey = savedInstanceState?.selectedKey ?: (intent.extras?.selectedKey)

        if (identifier == null || selectedKey == null) {
            Toast.makeText(
                this,
                "FeatureFlagEditorActivity can't be launched, one of the required parameters is null." ,
                Toast.LENGTH_SHORT
            ).show()
            // Returning right after finish keeps the rest of onCreate from reading the lateinit
            // fields, which are still unset on this path.
            finish()
            return
        } else {
            this.identifier = identifier
            this.selectedKey = selectedKey
        }

        editor = FeatureFlagEditor(applicationContext, identifier)

        initToolbar()
        initView(selectedKey)
        // The views are set up before this call, but the value, reason chip and explanation only
        // appear once the launched coroutine gets the flag.
        loadFlag(selectedKey, editor)
    }

    private fun initView(selectedKey: FeatureFlagKey<*>) {
        findViewById<TextView>(R.id.ffKey).text = selectedKey.identifier
        findViewById<TextView>(R.id.ffDescription).text = selectedKey.description ?: "Feature flag description not provided."
        findViewById<Chip>(R.id.ffType).text = selectedKey.type.java.simpleName
        findViewById<MaterialButton>(R.id.ffReset).setOnClickListener {
            onResetClicked()
        }

        // StringKey has no branch here, so its field keeps the input type from the layout.
        when (selectedKey) {
            is BooleanKey -> {
                findViewById<TextInputLayout>(R.id.ffValue).inputField.run {
                    // Not focusable, so no keyboard opens; a tap opens the picker, which only
                    // writes "true" or "false" into the field.
                    isFocusable = false
                    isClickable = true
                    setOnClickListener { showPickerDialog() }
                }
            }
            is IntKey, is DoubleKey -> {
                // IntKey gets number plus signed, which allows text like "-5"; DoubleKey also gets
                // the decimal flag, which allows "-2.5".
                findViewById<TextInputLayout>(R.id.ffValue).inputField.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_SIGNED or
                    (if (selectedKey is DoubleKey) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0)
            }
        }
    }

    private fun onResetClicked() {
        val currentFlag = selectedFlag ?: return
        // Uses the fetched value, not valueOverwritten, and only changes the text field; nothing
        // is stored until save is chosen.
        findViewById<TextInputLayout>(R.id.ffValue).inputField.setText(currentFlag.value.value.toString())
        Snackbar.make(
            findViewById<LinearLayout>(R.id.rootView),
            "Flag has been reset to the initial value.",
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun showPickerDialog() {
        val items = arrayOf<CharSequence>(true.toString(), false.toString())
        // toBoolean is true only for "true", ignoring case, so any other text preselects the false
        // row.
        val currentSelection = if (findViewById<TextInputLayout>(R.id.ffValue).inputField.text.toString().toBoolean()) {
            INDEX_TRUE
        }else{
            INDEX_FALSE
        }

        AlertDialog.Builder(this)
            .setTitle("Select the value")
            .setSingleChoiceItems(
                items,
                currentSelection
            ) { dialog, which ->
                findViewById<TextInputLayout>(R.id.ffValue).inputField.setText(items[which])
                dialog.dismiss()
            }.show()
    }

    private fun loadFlag(selectedKey: FeatureFlagKey<*>, editor: FeatureFlagEditor) = lifecycleScope.launch {
        selectedFlag = editor.getFlag(selectedKey)
        selectedFlag?.run {
            // An existing override is shown in preference to the fetched value, and the reason
            // chip and explanation describe whichever one is shown.
            val flag = valueOverwritten ?: value
            findViewById<TextInputLayout>(R.id.ffValue).inputField.setText(flag.value.toString())
            findViewById<Chip>(R.id.ffReason).run {
                text = flag.evaluationReason.toDisplayableString()
                setChipBackgroundColorFrom(flag.evaluationReason)
            }
            findViewById<TextView>(R.id.ffReasonExplanation).text = flag.evaluationReason.toDescriptionString()
        }
        // Copied into a local so the null check applies to one read of the mutable property.
        val currentFlag = selectedFlag
        if (currentFlag == null) {
            AlertDialog.Builder(this@FeatureFlagEditorActivity)
                .setMessage("Flag wasn't found.")
                .setPositiveButton(R.string.fx3_editor_ok) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Same extras that createIntent puts on the intent, so onCreate reads them the same way
        // from either source.
        bundle.putClientIdentifier(identifier)
        bundle.putSelectedKey(selectedKey)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fx3_editor_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> saveFlag()
            // The home item is the up arrow enabled in initToolbar.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun saveFlag() {
        // Splits selectedFlag into its key and its fetched flag, not valueOverwritten, so every
        // comparison below is against the fetched value.
        val (key, flag) = checkNotNull(selectedFlag)

        when (key) {
            is BooleanKey -> {
                val originalValue = flag.value as Boolean
                val newValue = findViewById<TextInputLayout>(R.id.ffValue).inputField.text.toString().toBoolean()
                // A field equal to the fetched value drops any override through restoreFlag. For
                // example, a fetched false with the field set to "true" stores an override of true
                // with EvaluationReason.Override.
                if (newValue == originalValue) {
                    editor.restoreFlag(key)
                } else {
                    // A new key is built from the identifier alone, so the override is stored
                    // under the same identifier without carrying the description.
                    editor.putFlag(BooleanKey(key.identifier), FeatureFlag(newValue, EvaluationReason.Override))
                }
            }
            is IntKey -> {
                val originalValue = flag.value as Int
                val newValue = findViewById<TextInputLayout>(R.id.ffValue).inputField.text.toString().toInt()
                if (newValue == originalValue) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(IntKey(key.identifier), FeatureFlag(newValue, EvaluationReason.Override))
                }
            }
            is DoubleKey -> {
                val originalValue = flag.value as Double
                // Compared as parsed doubles, so text "1" against a fetched 1.0 counts as equal
                // and restores the flag.
                val newValue = findViewById<TextInputLayout>(R.id.ffValue).inputField.text.toString().toDouble()
                if (newValue == originalValue) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(DoubleKey(key.identifier), FeatureFlag(newValue, EvaluationReason.Override))
                }
            }
            is StringKey -> {
                val originalValue = flag.value as String
                // Strings are compared as typed, so an empty field against a non-empty fetched
                // value stores an empty-string override.
                val newValue = findViewById<TextInputLayout>(R.id.ffValue).inputField.text.toString()
                if (newValue == originalValue) {
                    editor.restoreFlag(key)
                } else {
                    editor.putFlag(StringKey(key.identifier), FeatureFlag(newValue, EvaluationReason.Override))
                }
            }
        }

        // Tells the launching screen that a save or restore happened before this activity closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // White background for the action bar, which also shows the up arrow used by the home
        // item.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    companion object {
        /**
         * These indices follow the order of the items array in showPickerDialog, which puts true
         * first and false second.
         */
        private const val INDEX_TRUE = 0
        private const val INDEX_FALSE = 1

        /**
         * Create Intent which will display [FeatureFlagEditorActivity]
         */
        fun createIntent(context: Context, identifier: String, key: FeatureFlagKey<*>): Intent =
            Intent(context, FeatureFlagEditorActivity::class.java).apply {
                // The key and identifier are the two extras onCreate needs; without either, it
                // shows a toast and finishes.
                putSelectedKey(key)
                putClientIdentifier(identifier)
            }

        /**
         * Create Intent which will display [FeatureFlagEditorActivity]
         */
        fun createIntent(context: Context, client : FeatureFlagClient, key: FeatureFlagKey<*>): Intent =
            createIntent(context, client.identifier, key)
    }
}
