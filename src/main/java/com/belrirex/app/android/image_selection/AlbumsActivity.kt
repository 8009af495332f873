/*
 * Lets the user pick images from the device gallery and returns their file paths. loadImages
 * queries MediaStore newest first and keeps the images at or under the size limit in kilobytes. A
 * tap toggles a path in selectedPaths, up to selectionLimit; with a limit of 1 the first pick
 * finishes at once. Done returns a copy of the list under "result", or RESULT_CANCELED if nothing
 * was picked.
 */
package com.belrirex.app.android.image_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class AlbumsActivity : AppCompatActivity() {

    private val imagePaths = ArrayList<String>()
    private val selectedPaths = ArrayList<String>()
    private var selectionLimit = 1
    private var imageSizeLimit = 1024L
    private lateinit var countText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_albums)
        // Raises a missing, zero or negative limit to 1, which turns on the finish-on-first-pick
        // path in toggle.
        selectionLimit = intent.getIntExtra("selectionLimit", 1).coerceAtLeast(1)
        imageSizeLimit = intent.getLongExtra("imageSizeLimit", 1024L)

        countText = findViewById(R.id.albums_count_text)
        val imageList: RecyclerView = findViewById(R.id.albums_image_list)
        imageList.layoutManager = GridLayoutManager(this, 3)
        // The adapter is set before loadImages fills imagePaths, so notifyDataSetChanged below is
        // needed to show the rows.
        imageList.adapter = ImageAdapter()
        findViewById<Button>(R.id.albums_done_button).setOnClickListener { finishWithSelection() }

        loadImages()
        imageList.adapter?.notifyDataSetChanged()
        updateCount()
    }

    private fun loadImages() {
        imagePaths.clear()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
        // A null cursor returns early and leaves the list empty.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        ) ?: return
        cursor.use {
            while (it.moveToNext()) {
                // Rows with no file path are skipped.
                val path = it.getString(0) ?: continue
                // Whole-kilobyte division: 1,500,000 bytes gives 1464 KB, which is over the
                // default 1024, so that image is left out.
                val sizeInKb = it.getLong(1) / 1024
                // A limit of zero or less turns the size filter off.
                if (imageSizeLimit <= 0 || sizeInKb <= imageSizeLimit) {
                    imagePaths.add(path)
                }
            }
        }
    }

    private fun updateCount() {
        countText.text = "${selectedPaths.size}/$selectionLimit"
    }

    /**
     * Returns true when the selection changed, so the caller redraws the row. Removing is always
     * allowed, even at the limit; adding past it shows a toast with the limit and returns false.
     */
    private fun toggle(path: String): Boolean {
        if (selectedPaths.remove(path)) return true
        if (selectedPaths.size >= selectionLimit) {
            Toast.makeText(this, "সর্বোচ্চ $selectionLimit টি ছবি নির্বাচন করা যাবে", Toast.LENGTH_SHORT).show()
            return false
        }
        selectedPaths.add(path)
        if (selectionLimit == 1) finishWithSelection()
        return true
    }

    private fun finishWithSelection() {
        if (selectedPaths.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // Sends a copy, so later changes to selectedPaths don't reach the result.
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("result", ArrayList(selectedPaths)))
        }
        finish()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album_image, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val path = imagePaths[position]
            Glide.with(holder.image).load(path).into(holder.image)
            // Sets the checkbox from selectedPaths each bind, because recycled rows keep the state
            // of their last item.
            holder.check.isChecked = selectedPaths.contains(path)
        }

        override fun getItemCount(): Int = imagePaths.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.findViewById(R.id.album_image)
            val check: CheckBox = itemView.findViewById(R.id.album_image_check)

            init {
                itemView.setOnClickListener {
                    val position = adapterPosition
                    // Ignores taps on a row that no longer has an adapter position.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    if (toggle(imagePaths[position])) {
                        notifyItemChanged(position)
                        updateCount()
                    }
                }
            }
        }
    }
}
