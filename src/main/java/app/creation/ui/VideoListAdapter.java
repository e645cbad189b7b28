/*
 * Each row shows a video's file name and a thumbnail that Glide loads from the file's Uri. The tap
 * handler is set during binding because it captures that row's File.
 */
package app.creation.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of saved videos (thumbnail and file name); a tap opens PlayVideo with the file's Uri
 * under "VIDEO".
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {
    public final Context context;
    public final ArrayList<File> videos;

    public VideoListAdapter(Context context, ArrayList<File> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // final lets the click handler below capture this row's file.
        final File file = videos.get(position);
        holder.name.setText(file.getName());
        // Glide decodes a frame of the video as its thumbnail.
        Glide.with(context).load(Uri.fromFile(file)).into(holder.thumbnail);
        // Replaced on every bind, so a recycled row opens the file it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Uri travels as a Parcelable extra; PlayVideo must read the same "VIDEO" key.
                context.startActivity(new Intent(context, PlayVideo.class).putExtra("VIDEO", Uri.fromFile(file)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read live, so the caller must notify the adapter after changing it.
        return videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_thumbnail);
            name = view.findViewById(R.id.video_name);
        }
    }
}
