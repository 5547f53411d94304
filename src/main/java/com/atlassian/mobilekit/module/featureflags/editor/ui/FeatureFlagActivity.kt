/*
 * Lists the feature flags of one client, identified by a string, and lets the user open a flag or
 * read why it has its value. onCreate reads the identifier and an optional key list from saved
 * state or intent extras, then builds the FeatureFlagEditor, toolbar and list in that order.
 * loadFlags needs both the editor and the adapter before it runs. Flags load in lifecycleScope and
 * reach the adapter sorted by key identifier. A row tap opens FeatureFlagEditorActivity for a
 * result, and only a RESULT_OK return reloads the list. A tap on the reason opens a dialog with
 * toDescriptionString.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagEditor
import com.atlassian.mobilekit.module.featureflags.editor.toDescriptionString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.clientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.keyList
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putClientIdentifier
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.putKeyList
import kotlinx.coroutines.launch

public class FeatureFlagActivity : AppCompatActivity() {
    private lateinit var editor: FeatureFlagEditor
    private lateinit var identifier: String
    /**
     * Null or empty means every flag of the client is listed, and a non-empty list limits the
     * screen to those keys.
     */
    private var requestedKeys: ArrayList<FeatureFlagKey<*>>? = null
    private lateinit var adapter: FeatureFlagAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fx3_activity_flag)

        // Saved state is checked before the intent, so a recreated activity keeps its client. With
        // no identifier at all, the activity shows a toast, finishes and returns before the
        // editor, list or load are set up.
        identifier = savedInstanceState?.clientIdentifier ?: intent.extras?.clientIdentifier
                ?: run {
                    Toast.makeText(
                        this,
                        "FeatureFlagActivity can't be launched, client identifier parameters is null.",
                        Toast.LENGTH_SHORT,
                    ).show()
                    finish()
                    return
                }
        requestedKeys = savedInstanceState?.keyList ?: intent.extras?.keyList

        editor = FeatureFlagEditor(applicationContext, identifier)
        initToolbar()
        initListView()
        // Runs after initListView because loadFlags writes into the adapter that initListView
        // creates.
        loadFlags()
    }

    /**
     * The coroutine runs in lifecycleScope, so a load still running when the activity is destroyed
     * is cancelled instead of touching a dead adapter.
     */
    private fun loadFlags() = lifecycleScope.launch {
        // takeIf turns an empty list into null, so empty and missing key lists both fall through
        // to getAllFlags.
        val keys = requestedKeys.takeIf { it?.isNotEmpty() ?: false }
        // Keys with no flag are dropped, so three requested keys with one unknown give two rows,
        // and if none is found the list is empty rather than showing all flags.
        val flagList = keys?.map { editor.getFlag(it) }?.filterNotNull() ?: editor.getAllFlags()

        // Sorting by key identifier keeps rows in the same order after each reload.
        adapter.submitList(flagList.sortedBy { it.key.identifier })
    }

    private fun initListView() {
        adapter = FeatureFlagAdapter(object : ItemClickListener {
            override fun onItemClicked(data: FeatureFlagData<*>) {
                startFeatureFlagEditorActivity(data)
            }

            override fun onEvaluationReasonClicked(data: FeatureFlagData<*>) {
                shownEvaluationReasonDialog(data)
            }
        })

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(createDivider())
    }

    /**
     * Stores the same two values onCreate reads first, so a restart after process death shows the
     * same client and key filter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putClientIdentifier(identifier)
        requestedKeys?.let {
            outState.putKeyList(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed edit, or a result for another request code, leaves the current
        // list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadFlags()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun startFeatureFlagEditorActivity(data: FeatureFlagData<*>) {
        startActivityForResult(
            FeatureFlagEditorActivity.createIntent(
                this,
                identifier,
                data.key,
            ),
            REQUEST_CODE,
        )
    }

    private fun initToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /**
     * When valueOverwritten is set, its evaluationReason is shown instead of the evaluated value's
     * reason.
     */
    private fun shownEvaluationReasonDialog(data: FeatureFlagData<*>) {
        AlertDialog.Builder(this)
                .setMessage(
                    (
                            data.valueOverwritten?.evaluationReason
                                    ?: data.value.evaluationReason
                            ).toDescriptionString(),
                )
                .setPositiveButton(R.string.fx3_editor_ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun createDivider(): DividerItemDecoration {
        val margin = resources.getDimensionPixelSize(R.dimen.fx3_vertical_padding)
        val decorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // Insets the divider by the vertical padding dimension on both left and right, so lines
        // stop short of the screen edges.
        val drawable = InsetDrawable(decorator.drawable, margin, 0, margin, 0)
        decorator.setDrawable(drawable)
        return decorator
    }

    public companion object {
        /**
         * Passed to startActivityForResult and checked in onActivityResult to tell the editor's
         * result apart.
         */
        private const val REQUEST_CODE = 100

        /**
         * Omitting keys leaves no key list in the intent, which makes loadFlags show every flag.
         */
        public fun createIntent(
            context: Context,
            identifier: String,
            keys: ArrayList<FeatureFlagKey<*>>? = null,
        ): Intent {
            return Intent(context, FeatureFlagActivity::class.java).apply {
                putClientIdentifier(identifier)
                keys?.let {
                    putKeyList(it)
                }
            }
        }

        /**
         * Delegates with the client's identifier, so both overloads build identical intents.
         */
        public fun createIntent(
            context: Context,
            client: FeatureFlagClient,
            keys: ArrayList<FeatureFlagKey<*>>? = null,
        ): Intent {
            return createIntent(context, client.identifier, keys)
        }
    }
}
