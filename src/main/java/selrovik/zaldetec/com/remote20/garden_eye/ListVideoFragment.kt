package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.MutableSelection
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.zaldetec.valdalor.commons.toast
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R

/**
 * The recorded videos: tapping one selects it, and the selection is uploaded, shared or deleted.
 * The file named by the filenameSelection argument (the one just saved) starts selected. The list
 * is read again after a delete and after each finished upload, which removes the uploaded files.
 */
class ListVideoFragment : Fragment() {

    private val viewModel: ListVideoViewModel by viewModel()
    private val args: ListVideoFragmentArgs by navArgs()

    private val selection = MutableSelection<String>()
    private val adapter = VideoAdapter()
    private lateinit var loading: ProgressBar
    private lateinit var emptyText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.video_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = view.findViewById(R.id.loading)
        emptyText = view.findViewById(R.id.empty_tv)
        view.findViewById<RecyclerView>(R.id.video_rv).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        args.filenameSelection?.let { selection.add(it) }

        view.findViewById<Button>(R.id.upload_btn).setOnClickListener {
            if (!selection.isEmpty) viewModel.uploadFiles(selection)
        }
        view.findViewById<Button>(R.id.share_btn).setOnClickListener {
            if (selection.isEmpty) toast(R.string.nothing_to_share)
            else viewModel.share(requireContext(), adapter.files.filter { selection.contains(it.name) }.map { it.absolutePath })
        }
        view.findViewById<Button>(R.id.delete_btn).setOnClickListener {
            viewModel.deleteFiles(selection)
            loadFiles()
        }
        viewModel.uploadWorkInfo.observe(viewLifecycleOwner) { works ->
            if (works.any { it.state == WorkInfo.State.SUCCEEDED }) loadFiles()
        }
        loadFiles()
    }

    private fun loadFiles() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadFiles().collect { status ->
                loading.visibility = if (status is UiVideoListStatus.Loading) View.VISIBLE else View.GONE
                when (status) {
                    is UiVideoListStatus.Loaded -> {
                        val names = status.fileList.map { it.name }
                        selection.toList().filterNot { names.contains(it) }.forEach { selection.remove(it) }
                        adapter.files = status.fileList
                        emptyText.visibility = if (status.fileList.isEmpty()) View.VISIBLE else View.GONE
                    }
                    is UiVideoListStatus.Error -> toast(status.t.message ?: status.t.toString())
                    else -> {}
                }
            }
        }
    }

    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var files: List<File> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.video_list_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val name = files[position].name
            (holder.itemView as CheckedTextView).apply {
                text = name
                isChecked = selection.contains(name)
                setOnClickListener {
                    if (selection.contains(name)) selection.remove(name) else selection.add(name)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }

        override fun getItemCount() = files.size
    }
}
