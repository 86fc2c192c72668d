/*
 * Shows a titled multi-choice list whose check marks start from an index list passed in the
 * arguments, and reports the final index list to a registered listener when the positive button is
 * pressed. newInstance packs the title, items and selected indexes into the fragment's argument
 * bundle. onCreateDialog reads them back, turns the indexes into a boolean array, and keeps
 * mSelectedIndexes in step with every tick and untick. The negative button only notifies the
 * listener, and neither button handler does anything when no listener has been set.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.soldeza.shianjianguan.R;

import java.util.ArrayList;

public class TextMultiChoiceDialog extends DialogFragment {

    private Activity mActivity;
    /**
     * The list read from the arguments, or a new empty one, updated in place as items are toggled
     * and handed to the positive callback.
     */
    private ArrayList<Integer> mSelectedIndexes;
    private TextMultiChoiceDialog.OnClickListener mListener;

    public static TextMultiChoiceDialog newInstance(String title,
                                                    String[] items, ArrayList<Integer> selectedItems) {
        TextMultiChoiceDialog dialog = new TextMultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("items", items);
        args.putIntegerArrayList("selectedIndexes", selectedItems);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title", "");
        String[] items = getArguments().getStringArray("items");
        mSelectedIndexes = getArguments().getIntegerArrayList("selectedIndexes");
        // A missing list becomes an empty one, so the loop below and the toggle handler never meet
        // null.
        mSelectedIndexes = mSelectedIndexes == null ? new ArrayList<Integer>() : mSelectedIndexes;


        // 将选中的索引置状态为真
        boolean[] selectedArray = new boolean[items.length];
        // Every stored index must lie in 0..items.length-1: with three items, an index of 3 throws
        // ArrayIndexOutOfBoundsException while the dialog is being built.
        for (int selectedItem : mSelectedIndexes) {
            selectedArray[selectedItem] = true;
        }

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMultiChoiceItems(items, selectedArray, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int whichButton, boolean isChecked) {
                        // Checking an item appends its index, so the list follows the order of
                        // ticks, not item order. Starting from [2], ticking item 0 gives [2, 0].
                        if (isChecked) {
                            mSelectedIndexes.add(whichButton);
                        } else if (mSelectedIndexes.contains(whichButton)) {
                            // Integer.valueOf makes this call remove(Object), which drops the
                            // value; a bare int would select remove(int) and remove by position
                            // instead.
                            mSelectedIndexes.remove(Integer.valueOf(whichButton));
                        }
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener == null) {
                            return;
                        }
                        mListener.onPositiveBtnClick(TextMultiChoiceDialog.this, mSelectedIndexes);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener == null) {
                            return;
                        }

                        mListener.onNegativeBtnClick(TextMultiChoiceDialog.this);
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mListener = onClickListener;
    }

    /**
     * Implemented by the caller and registered through setOnClickListener; the positive callback
     * receives the same list object that the toggles modified.
     */
    public interface OnClickListener {
        void onPositiveBtnClick(DialogFragment dialog, ArrayList<Integer> selectedIndexes);

        void onNegativeBtnClick(DialogFragment dialog);
    }
}
