/*
 * Shows the progress of a device firmware update as a list of hardware boards. When the shared
 * UpdateViewModel publishes the mower, the fragment binds its details and builds one placeholder
 * row per updatable device of that robot model. Each batch of boards published later replaces the
 * matching placeholders in place, and the list scrolls to the last one. The adapter owns the row
 * list and colors rows by cycling two resource arrays. DeviceItemHolder pushes each board and its
 * colors into the row's data binding.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robots;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Quad;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Radar;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Receiver;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.SimpleHwdeviceItemBinding;
import selrovik.zaldetec.com.remote20.databinding.UpdateLayoutBinding;

public class UpdateFragment extends BindingViewmodelFragment<UpdateViewModel, UpdateLayoutBinding> {


    public static UpdateFragment newInstance() {

        Bundle args = new Bundle();

        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.update_layout;
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so this fragment gets the same ViewModel instance, and the same
        // LiveData, as the activity and any other fragment that requests it there.
        viewModel = ViewModelProviders.of(requireActivity()).get(UpdateViewModel.class);
    }

    /**
     * Builds placeholders from the robot model's device names in their declared order. An unknown
     * program id, or a model with no devices, gives an empty list.
     */
    private static List<BaseBoard> buildDeviceList(Context ctx, int programId) {
        // Double-brace initialization: an anonymous ArrayList subclass whose instance initializer
        // fills itself with add.
        return new ArrayList<BaseBoard>() {{

            Robots.RobotEnum robot = Robots.RobotEnum.getRobot(programId);
            if (robot != null && robot.getDevices() != null)
                for (String s : robot.getDevices()) {
                    // Motor devices get no row.
                    if (s.contentEquals("motorleft") || s.contentEquals("motorright")
                            || s.contentEquals("motorblade")
                            || s.contentEquals("motorturbine front")
                            || s.contentEquals("motorturbine back"))
                        continue;

                    BaseBoard base = new BaseBoard(ctx, s, false);

                    // These device names, and "connect" on programs outside CONNECT_MOWER, are
                    // flagged optional. setItem copies this flag onto the real board that replaces
                    // the placeholder.
                    if (s.contentEquals("gsm") || s.contentEquals("alarm")
                            || s.contentEquals("compass") || s.contentEquals("inductive")
                            || s.contentEquals("atomizer"))
                        base.setOptional(true);

                    if (s.contentEquals("connect") &&
                            !ProgramID.contain(ProgramID.CONNECT_MOWER, programId))
                        base.setOptional(true);

                    add(base);
                }

        }};
    }

    DeviceCustomAdapter mAdapter;

    private int mIndex;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding.rview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.stepsCounter.setText(R.string.please_wait);

        Animation blink = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        // Reverse mode with infinite repeats plays the animation forward and then backward
        // continuously, instead of restarting from its first frame each cycle.
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);

        binding.title.startAnimation(blink);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new mower value builds a fresh adapter from placeholders, so boards merged into the
        // previous adapter are discarded.
        viewModel.getMowerLive().observe(getViewLifecycleOwner(), fb -> {
            if (fb == null) return;

            binding.setMower(new MowerBindingModel(fb));

            mAdapter = new DeviceCustomAdapter(buildDeviceList(requireContext(), fb.getProgramId()));

            binding.rview.setAdapter(mAdapter);
        });

        // Boards are merged through addBoard, which dereferences mAdapter, so a mower value must
        // have arrived first.
        viewModel.getBoards().observe(getViewLifecycleOwner(), boards -> {

            if (boards != null) boards.size();

            if (boards == null) return;

            for (BaseBoard board : boards) {
                addBoard(board);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void addBoard(BaseBoard board) {

        // The returned index is the replaced row, or the list size when no placeholder matched.
        // The list scrolls there either way.
        mIndex = mAdapter.setItem(board);
        binding.rview.scrollToPosition(mIndex);
    }

    private static class DeviceCustomAdapter extends RecyclerView.Adapter<DeviceItemHolder> {

        List<BaseBoard> mItems = new ArrayList<>();

        DeviceCustomAdapter() {
        }

        DeviceCustomAdapter(List<BaseBoard> data) {
            this.mItems = data;
        }

        @Override
        public DeviceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return DeviceItemHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(DeviceItemHolder holder, int position) {

            Resources resources = holder.itemView.getResources();
            // Background colors cycle through the resource array: with three entries, position 4
            // uses entry 4 % 3 = 1. Text colors cycle independently using their own array length.
            TypedArray colors = resources.obtainTypedArray(R.array.update_background_colors);
            int len = colors.length();

            TypedArray textColors = resources.obtainTypedArray(R.array.update_text_colors);
            int textLen = textColors.length();

            int color = resources.getColor(colors.getResourceId(position % len, 0));
            int textColor = resources.getColor(textColors.getResourceId(position % textLen, 0));


            holder.bind(mItems.get(position), color, textColor);
            // Recycled after reading to return them to the resources pool; they must not be read
            // after this.
            colors.recycle();
            textColors.recycle();

        }

        @Override
        public int getItemCount() {
            return mItems != null ? mItems.size() : 0;
        }

        public void setItems(List<BaseBoard> items) {
            this.mItems = items;
            notifyDataSetChanged();
        }

        /**
         * Clears in place the same list object passed to the constructor or to setItems.
         */
        public void clear() {
            this.mItems.clear();
            notifyDataSetChanged();
        }

        //Set item and return index
        public int setItem(BaseBoard board) {

            // Walks the rows in order and replaces the first one whose type matches, with the
            // board keeping that placeholder's optional flag. For example, with rows [gsm,
            // connect], a board of type "connect" replaces index 1 and 1 is returned. With no
            // match the list is unchanged and 2, its size, is returned.
            int index = 0;
            for (BaseBoard b : mItems) {
                // Driver, receiver, quad and radar boards match the placeholder's type against
                // their full type; all other boards use their plain type.
                if (board instanceof DrvBrushlessBoard || board instanceof Am4000Receiver || board instanceof Am4000Quad || board instanceof Am4000Radar) {
                    if (b.getType().contentEquals(board.getFullType())) {
                        board.setOptional(b.getOptional());
                        mItems.set(index, board);
                        notifyItemChanged(index);
                        break;
                    }
                } else if (b.getType().contentEquals(board.getType())) {
                    board.setOptional(b.getOptional());
                    mItems.set(index, board);
                    notifyItemChanged(index);
                    break;
                }

                ++index;
            }

            return index;
        }
    }


    /**
     * Row holder that binds one board and its two colors through the row's generated binding.
     */
    public static class DeviceItemHolder extends BaseHolder<SimpleHwdeviceItemBinding> {


        public static DeviceItemHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_hwdevice_item, parent, false);

            return new DeviceItemHolder(view);
        }

        public DeviceItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object extraData) {
        }

        public void bind(BaseObservable item, int color, int textColor) {

            binding.setVariable(BR.device, item);
            binding.setVariable(BR.backcolor, color);
            binding.setVariable(BR.textcolor, textColor);
            // Applies the values immediately, so a reused row does not show the previous board's
            // data until the next frame.
            binding.executePendingBindings();
        }
    }
}
