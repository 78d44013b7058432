/*
 * Renders the bookmark-list settings group: a heading, a compact-view switch bound to the shared
 * compactView flow, and a hide-tag row whose subtitle shows the hidden tag's name. Tapping that
 * row only invokes onClickHideDialogOption. The tag picker opens separately, when tagsUiState
 * carries data. While that state reports loading, a progress dialog covers the screen. Choosing a
 * tag in the bottom sheet hides it, clears the local visibility flag, and then passes the tag to
 * onSelectHideDialogOption.
 */
package com.veldatia.pagekeeper.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.icons.filled.ViewCompactAlt
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.veldatia.model.Tag
import com.veldatia.pagekeeper.ui.components.InfiniteProgressDialog
import com.veldatia.pagekeeper.ui.components.UiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedSection(
    compactView: MutableStateFlow<Boolean>,
    onClickHideDialogOption: () -> Unit,
    onSelectHideDialogOption: (Tag) -> Unit,
    tagsUiState: UiState<List<Tag>>,
    hideTag: Tag?,
) {

    // Visibility flag for the tag sheet; only the effect below sets it to true, and it resets if
    // FeedSection leaves composition.
    val showHideOptionDialog = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(
            text = "Bookmark list",
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(5.dp))
        SwitchOption(
            itemOption = Item(
                title = "Compact view",
                icon = Icons.Filled.ViewCompactAlt,
                toggleItem = compactView
            ),
            isChecked = compactView
        )
        ClickableOption(
            title = "Hide tag",
            icon = Icons.Filled.Sell,
            subtitle = hideTag?.name ?: "None",
            onClick = onClickHideDialogOption
        )

        // Shown for as long as the state reports loading; the empty lambda means nothing runs on
        // its callback.
        if (tagsUiState.isLoading) {
            InfiniteProgressDialog { }
        }

        // With skipPartiallyExpanded false, the sheet may rest at a partial height before
        // expanding fully.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        )

        // Open the tag picker once tags have been loaded
        LaunchedEffect(tagsUiState) {
            // The effect restarts for each new, unequal tagsUiState, so any such state with
            // non-null data reopens the sheet, even after the user dismissed it.
            if(tagsUiState.data != null){
                showHideOptionDialog.value = true
            }
        }

        if(showHideOptionDialog.value){
            // This scope exists only while the sheet is in composition and is cancelled when the
            // sheet leaves.
            val scope = rememberCoroutineScope()
            ModalBottomSheet(
                onDismissRequest = {
                    showHideOptionDialog.value = false
                },
                sheetState = sheetState,
                shape = BottomSheetDefaults.ExpandedShape
            ){
                // Remembered once per opening of the sheet, so later changes to tagsUiState.data
                // do not reach this list until the sheet closes and reopens.
                val tags = remember { mutableStateOf(tagsUiState.data ?: listOf()) }
                // Keyed on scope, sheetState and the callback, so the lambda is rebuilt only when
                // one of them changes.
                val onTagSelected: (Tag) -> Unit = remember(scope, sheetState, onSelectHideDialogOption) {
                    {
                        scope.launch {
                            // hide() suspends until the closing animation ends, so the flag is
                            // cleared only afterwards and the sheet leaves composition without an
                            // abrupt jump.
                            sheetState.hide()
                            showHideOptionDialog.value = false
                            onSelectHideDialogOption(it)
                        }
                    }
                }
                HideCategoryOptionView(
                    onTagSelected = onTagSelected,
                    tags = tags,
                    selectedTagOption = hideTag
                )
            }
        }
    }
}
