/*
 * Lists files picked for upload by name, each row with a delete button. Deleting removes the entry
 * from the list object passed in by the caller, then notifies the ListView so every row rebinds.
 * Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.UploadFile;

import java.util.List;

public class UploadFilesAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list; deletions made here change it directly.
     */
    private List<UploadFile> uploadFiles;


    public UploadFilesAdapter(Context context, List<UploadFile> uploadFiles) {
        this.context = context;
        this.uploadFiles = uploadFiles;
    }

    @Override
    public int getCount() {
        return uploadFiles.size();
    }

    @Override
    public UploadFile getItem(int position) {
        return uploadFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null root means the row layout's root layout_ attributes are not applied.
            convertView = View.inflate(context, R.layout.list_upload_pics_item, null);
            holder = new ViewHolder();
            holder.tvFileName = (TextView) convertView.findViewById(R.id.tv_fileName);
            holder.ibDelete = (ImageButton) convertView.findViewById(R.id.ib_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UploadFile file = getItem(position);
        holder.tvFileName.setText(file.getFileName());
        // A new listener is set on every bind, so a recycled button always captures the position
        // it was last bound to.
        holder.ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by index shifts later entries down; e.g. deleting index 1 of 3 moves
                // the old index 2 to 1, and the notify below rebinds listeners with the new
                // positions.
                uploadFiles.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tvFileName;
        private ImageButton ibDelete;
    }
}
