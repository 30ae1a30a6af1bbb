/*
 * Runs the home screen: it keeps a usage-day counter in preferences, loads a category list and
 * then the scenes of the selected category, loads the user's history, and opens a talk screen for
 * a tapped scene or history entry. onCreate builds the adapters and layouts, logs in automatically
 * when no login type is stored, then calls requestScenarios(0) and loadHistory. Those run the
 * network calls on BackgroundExecutor and post Messages to uiHandler and dataHandler, which fill
 * the adapters and switch between the good/bad and history/empty layouts. A category reply starts
 * a second request for the selected category's scenes. The handlers, adapters and click listeners
 * share categories, scenes and selectedCategory, and the selection is kept as JSON under
 * "selected_fen_lei".
 */
package com.nordario.edu.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.bumptech.glide.Glide;
import com.nordario.edu.BaseActivity;
import com.nordario.edu.NSApplication;
import com.nordario.edu.R;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.data.Scenario;
import com.nordario.edu.data.ScenarioHistory;
import com.nordario.edu.data.ScenarioHistoryField;
import com.nordario.edu.data.Scenarios;
import com.nordario.edu.ui.talk.TalkActivity;
import com.nordario.edu.ui.version.VersionController;
import com.nordario.edu.view.AppLoading;
import com.nordario.edu.view.CornerTransform;
import com.nordario.edu.view.ListViewForScrollView;

import api.ApiClient;
import api.BackgroundExecutor;

import app.util.DeepLinkRouter;
import app.util.DeviceUtils;
import app.util.LogUtil;

import toast.ToastUtil;

import login.UserAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers touch the adapters and layouts, so onCreate assigns all of them before it starts
 * any request.
 */
public class HomeActivity extends BaseActivity {

    public static final String TAG = HomeActivity.class.getSimpleName();

    public ListViewForScrollView historyList;

    public LinearLayout badLayout;
    public LinearLayout goodLayout;

    public LinearLayout emptyContentLayout;
    public TextView noteTextView;
    public HistoryAdapter historyAdapter;
    public CategoryAdapter categoryAdapter;
    public SceneAdapter sceneAdapter;

    public List<Scenario> categories;
    public List<Scenario> scenes;

    public Scenario selectedCategory;
    public ActivityResultLauncher<Intent> activityLauncher;

    public final AppLoading loading = new AppLoading();

    public VersionController versionChecker;

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity,
     * which is the main thread; background replies therefore update views on the main thread.
     */
    public final Handler uiHandler = new Handler(new Handler.Callback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Each reply, good or bad, hides the progress that requestScenarios showed.
            loading.cancelProgress();
            if (msg.what == 1) {
                // arg1 carries the parentId of the request: 0 marks the category list, any other
                // value marks a scene list. It is set only on a non-empty success, which is the
                // only case that arrives here with what 1.
                if (msg.arg1 == 0) {
                    categories = (List<Scenario>) msg.obj;
                    categoryAdapter.setCategories(categories);
                    // On a first run nothing is saved, so the first category is picked and saved.
                    // The list is never empty here, because requestScenarios turns an empty list
                    // into what 2.
                    if (selectedCategory == null) {
                        selectedCategory = categories.get(0);
                        DeviceUtils.saveString(getApplicationContext(), "selected_fen_lei",
                                DeviceUtils.toJson(selectedCategory));
                    }
                    // A category reply always chains a scene request for the selected category;
                    // for example, a saved category with id 7 leads to requestScenarios(7).
                    requestScenarios(selectedCategory.getId());
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    scenes = (List<Scenario>) msg.obj;
                    sceneAdapter.setScenes(scenes);
                    badLayout.setVisibility(View.GONE);
                    goodLayout.setVisibility(View.VISIBLE);
                    sceneAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == -5) {
                startLoginActivity();
            } else {
                badLayout.setVisibility(View.VISIBLE);
                goodLayout.setVisibility(View.GONE);
                ToastUtil.showMessage(getApplicationContext(), ((String) msg.obj));
            }
            return false;
        }
    });

    /**
     * Waits 2000 ms on the main looper, then routes any deep link held in
     * NSApplication.deepLinkParams.
     */
    public final void showPendingMessage() {
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!TextUtils.isEmpty(NSApplication.deepLinkParams)) {

                    String params = NSApplication.deepLinkParams;
                    // The stored link is cleared before routing, so a later call does not route it
                    // again.
                    NSApplication.deepLinkParams = "";

                    // 路由
                    DeepLinkRouter.routeUrl(getApplicationContext(), params);
                }
            }
        }, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 is handled. The result goes to the version checker's permission
        // listener: onGranted when every permission was granted, otherwise onDenied with the
        // refused ones. An empty result array does nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();

                // 遍历权限请求结果
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];

                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        // 权限被拒绝
                        deniedPermissions.add(permission);
                    }
                }

                // If versionChecker or its listener is still null, the NullPointerException is
                // caught and printed and the result is dropped.
                try {
                    if (deniedPermissions.isEmpty()) {
                        //表示全部权限都通过了。
                        versionChecker.permissionListener.onGranted();
                    } else {
                        versionChecker.permissionListener.onDenied(deniedPermissions);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // 设置用户使用的天数
        String currentDate = DeviceUtils.getCurrentDate();
        String originalData = DeviceUtils.getString(getApplicationContext(), "good_good_study_day_day_up", "");
        LogUtil.log(TAG, "  取出使用的天数 dd=" + originalData);
        int dd = 1;
        if (TextUtils.isEmpty(originalData)) {
            String updatedValue = currentDate + "#" + dd;
            DeviceUtils.saveString(getApplicationContext(), "good_good_study_day_day_up", updatedValue);
        } else {
            String[] ds = originalData.split("#");
            dd = Integer.parseInt(ds[1]);
            if (!currentDate.equals(ds[0])) {
                dd++;
                originalData = currentDate + "#" + dd;
                LogUtil.log(TAG, "  存储使用的天数 dd=" + originalData);
                DeviceUtils.saveString(getApplicationContext(), "good_good_study_day_day_up", originalData);
            }
        }

        // This launcher opens both the settings screen and the talk screen. Any RESULT_OK coming
        // back reloads the history. It is registered in onCreate because AndroidX requires
        // registration before the activity is started.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            LogUtil.log(TAG, "从设置页面返回到主页");
                            HomeActivity.this.loadHistory();
                        }
                    }
                });
        findViewById(R.id.setting_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                activityLauncher.launch(new Intent(getApplicationContext(), SettingActivity.class));
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The saved category is restored before any request, so uiHandler keeps it instead of
        // choosing the first category.
        String selectedFenLei = DeviceUtils.getString(getApplicationContext(), "selected_fen_lei", "");
        if (!TextUtils.isEmpty(selectedFenLei)) {
            selectedCategory = DeviceUtils.fromJson(selectedFenLei, Scenario.class);
        }

        // id_note_1
        String note_1 = String.format(getString(R.string.home_1), "", dd);
        TextView id_note_1 = findViewById(R.id.id_note_1);
        id_note_1.setText(note_1);

        // 分类列表
        RecyclerView fen_lei_list = findViewById(R.id.fen_lei_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fen_lei_list.setLayoutManager(linearLayoutManager);
        categoryAdapter = new CategoryAdapter(this);
        fen_lei_list.setAdapter(categoryAdapter);
        // The position is the adapter position, which includes the leading spacer, so it is
        // reduced by one; tapping position 3 selects categories.get(2). Tapping the selected
        // category again returns early, so no new scene request is made.
        categoryAdapter.setOnItemClickListener((v, position) -> {
            position--;
            if (position >= 0 && position < categories.size()) {
                Scenario scenario = categories.get(position);
                LogUtil.log(TAG, scenario + " 被点击 1");
                if (selectedCategory != null && selectedCategory.equals(scenario)) {
                    // 当前选中的 点击还是选中，
                    return;
                }
                LogUtil.log(TAG, scenario + " 被点击 2");
                selectedCategory = scenario;
                DeviceUtils.saveString(getApplicationContext(), "selected_fen_lei", DeviceUtils.toJson(scenario));
                // Rebinds every row so the highlight moves to the new selection.
                categoryAdapter.notifyDataSetChanged();
                requestScenarios(scenario.getId());
            }
        });

        // 场景列表
        RecyclerView chang_jing_list = findViewById(R.id.chang_jing_list);
        LinearLayoutManager sceneLayoutManager = new LinearLayoutManager(this);
        sceneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chang_jing_list.setLayoutManager(sceneLayoutManager);
        sceneAdapter = new SceneAdapter();
        chang_jing_list.setAdapter(sceneAdapter);
        sceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // When the talk limit is reached, a toast is shown instead of opening the talk
                // screen.
                if (DeviceUtils.isTalkLimitReached(getApplicationContext())) {
                    ToastUtil.showMessageRes(getApplicationContext(), R.string.talk_9);
                    return;
                }
                // SceneAdapter already passes position minus its header, so this is a direct index
                // into scenes.
                Scenario item = scenes.get(position);
                LogUtil.log(TAG, item.getTitle() + " 被点击");
                Intent intent = new Intent(getApplicationContext(), TalkActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("scenarioID", item.getId());
                intent.putExtra("entry", "场景列表");
                activityLauncher.launch(intent);
            }
        });

        historyList = findViewById(R.id.user_history);
        historyAdapter = new HistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @TutorDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (DeviceUtils.isTalkLimitReached(getApplicationContext())) {
                    ToastUtil.showMessageRes(getApplicationContext(), R.string.talk_9);
                } else {
                    // The history list has no spacer rows, so the position maps straight to the
                    // adapter item.
                    ScenarioHistory item = historyAdapter.getItem(position);
                    LogUtil.log(TAG, "history " + item.getTitle() + " 被点击");
                    Intent intent = new Intent(getApplicationContext(), TalkActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("scenarioID", item.getScenarioId());
                    intent.putExtra("entry", "最近使用");
                    activityLauncher.launch(intent);
                }
                TutorDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        emptyContentLayout = findViewById(R.id.empty_content_layout);
        noteTextView = findViewById(R.id.id_note_2);
        emptyContentLayout.setVisibility(View.VISIBLE);
        noteTextView.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);

        // Opens the first scene of the category whose scenes are currently loaded.
        findViewById(R.id.start_first_up).setOnClickListener(view -> {
            // 自由对话; before the scenes have loaded there is nothing to open
            if (scenes == null) return;
            Scenario item = scenes.get(0);
            LogUtil.log(TAG, item.getTitle() + " 被点击");
            Intent intent = new Intent(getApplicationContext(), TalkActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("scenarioID", item.getId());
            intent.putExtra("entry", "场景列表");
            activityLauncher.launch(intent);
            TutorDataAutoTrackHelper.trackViewOnClick(view);
        });

        goodLayout = findViewById(R.id.good_layout);
        badLayout = findViewById(R.id.bad_layout);
        TextView retry = findViewById(R.id.bad_retry_button);
        // A stored user_id above 0 counts as logged in; the retry then reloads from the category
        // list (parentId 0) and the history.
        retry.setOnClickListener(view -> {
            long user_id = DeviceUtils.getLong(getApplicationContext(), "user_id", 0);
            if (user_id > 0) {
                requestScenarios(0);
                loadHistory();
            } else {
                // 登录
                loading.showProgress(HomeActivity.this);
                UserAuth.login(getApplicationContext(), new UserAuth.LoginCallback() {
                    @Override
                    public void onResult(int state, String msg) {
                        // Login states 1 and 119 count as success; any other state only hides the
                        // progress.
                        if (state == 1 || state == 119) {
                            requestScenarios(0);
                            loadHistory();
                        } else {
                            loading.cancelProgress();
                        }
                    }
                });
            }
            TutorDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A login_type of -1 means none is stored. The automatic login then loads both lists
        // whatever state it returns.
        int loginType = DeviceUtils.getInt(getApplicationContext(), "login_type", -1);

        if (loginType == -1) {
            // 自动登录
            UserAuth.login(getApplicationContext(), new UserAuth.LoginCallback() {
                @Override
                public void onResult(int state, String msg) {
                    LogUtil.log(TAG, " state=" + state + "  msg=" + msg);
                    requestScenarios(0);
                    loadHistory();
                }
            });
        } else {
            requestScenarios(0);
            loadHistory();
        }

        // 创建版本检测器
        versionChecker = new VersionController(this);

        versionChecker.checkVersion();

        showPendingMessage();
    }

    /**
     * parentId is 0 to request the category list, or a category id to request its scenes; the
     * reply goes to uiHandler.
     */
    public final void requestScenarios(final int parentId) {

        // Shown here and hidden in uiHandler, so each request produces exactly one reply message.
        loading.showProgress(this);

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Blocking network call; it runs on the executor thread, never on the main thread.
                MyInfo<Scenarios> response = ApiClient.getScenarios(getApplicationContext(), parentId);
                Message msg = uiHandler.obtainMessage();
                if (response != null) {
                    // A non-success status passes through as what; for example -5 makes uiHandler
                    // open login.
                    msg.what = response.getStatus();
                    // The new list goes to uiHandler, which gives it to the adapter and refreshes the view.
                    if (response.getStatus() == 1) {

                        // A successful status with an empty list is reported as a failure with the
                        // server message, or bad_server when that message is empty.
                        if (response.getFields() == null || response.getFields().getList().size() <= 0) {
                            // what 2 sends uiHandler into its error branch.
                            msg.what = 2;
                            msg.obj = TextUtils.isEmpty(response.getMsg()) ? getString(R.string.bad_server) : response.getMsg();
                        } else {
                            msg.obj = response.getFields().getList();
                            msg.arg1 = parentId;

                        }


                    } else {
                        msg.obj = TextUtils.isEmpty(response.getMsg()) ? getString(R.string.bad_server) : response.getMsg();
                    }
                } else {
                    // A null response is treated as a network failure: what -3 with the bad_net
                    // text.
                    msg.what = -3;
                    msg.obj = getString(R.string.bad_net);
                }
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The meaning of position depends on the adapter. CategoryAdapter passes the adapter position,
     * spacer included. SceneAdapter passes the index into its list.
     */
    public static interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Adapter for the history ListView; it shows nothing until setHistories is called.
     */
    public class HistoryAdapter extends BaseAdapter {

        public final Context context;
        public List<ScenarioHistory> histories = null;

        public HistoryAdapter(Context ctx) {
            this.context = ctx;
        }

        @Override
        public int getCount() {
            // No list yet gives zero rows, so getItem and getView are not reached.
            return histories == null ? 0 : histories.size();
        }

        @Override
        public ScenarioHistory getItem(int position) {
            // Only called for positions below getCount, so histories is non-null here.
            return histories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one and inflates a new row only for the first
            // use.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_user_history, null);
            }
            ImageView history_img = convertView.findViewById(R.id.history_img);
            TextView history_title = convertView.findViewById(R.id.history_title);
            TextView textView = convertView.findViewById(R.id.history_time);
            ImageView history_tou_xiang = convertView.findViewById(R.id.history_tou_xiang);

            ScenarioHistory history = getItem(position);

            Glide.with(HomeActivity.this).load(history.getImageUrl()).into(history_img);
            history_title.setText(history.getTitle());
            long lastUsedTime = history.getLastUsedTime();
            long now = System.currentTimeMillis();
            // Passes the elapsed milliseconds since last use; for example, a last use 90,000 ms
            // ago gives formatTimeAgo(90000).
            textView.setText(DeviceUtils.formatTimeAgo(now - lastUsedTime));
            return convertView;
        }

        /**
         * Replaces the list reference only; the caller must call notifyDataSetChanged, as
         * dataHandler does.
         */
        public void setHistories(List<ScenarioHistory> histories) {
            this.histories = histories;
        }
    }

    /**
     * Loads the history with no progress indicator. Replies go to dataHandler: -3 for no response,
     * 2 for an empty or missing list, 1 with the list, or the server status with its message.
     */
    public final void loadHistory() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MyInfo<ScenarioHistoryField> response = ApiClient.getScenarioHistory(getApplicationContext());
                if (response == null) {
                    Message msg = dataHandler.obtainMessage();
                    msg.obj = getString(R.string.bad_net);
                    msg.what = -3;
                    dataHandler.sendMessage(msg);
                } else {
                    if (response.getStatus() == 1) {
                        // A null list counts as empty here, along with a missing fields object and
                        // a size of zero.
                        if (response.getFields() == null || response.getFields().getList() == null || response.getFields().getList().size() <= 0) {
                            Message msg = dataHandler.obtainMessage();
                            // 2 is the code for an empty history that dataHandler shows without a
                            // toast.
                            msg.what = 2;
                            msg.obj = TextUtils.isEmpty(response.getMsg()) ? getString(R.string.bad_server) : response.getMsg();
                            dataHandler.sendMessage(msg);
                        } else {
                            Message msg = dataHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.getFields().getList();
                            dataHandler.sendMessage(msg);
                        }
                    } else {
                        Message msg = dataHandler.obtainMessage();
                        msg.what = response.getStatus();
                        msg.obj = TextUtils.isEmpty(response.getMsg()) ? getString(R.string.bad_server) : response.getMsg();
                        dataHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Same looper rule as uiHandler. Shows the history list and note on what 1, opens login on -5,
     * and otherwise shows the empty layout.
     */
    public final Handler dataHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                historyAdapter.setHistories((List<ScenarioHistory>) msg.obj);
                emptyContentLayout.setVisibility(View.GONE);
                noteTextView.setVisibility(View.VISIBLE);
                historyList.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataSetChanged();
            } else if (msg.what == -5) {
                startLoginActivity();
            } else {
                emptyContentLayout.setVisibility(View.VISIBLE);
                noteTextView.setVisibility(View.GONE);
                historyList.setVisibility(View.GONE);
                // 2 表示没有历史记录，不提示
                if (msg.what != 2) {
                    ToastUtil.showMessage(getApplicationContext(), ((String) msg.obj));
                }
            }
            return false;
        }
    });

    /**
     * Horizontal category strip with one spacer row at each end. With 3 categories there are 5
     * rows: rows 0 and 4 use the header layout, and rows 1 to 3 show categories 0 to 2.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        public final Context context;
        public List<Scenario> categories = null;
        public OnItemClickListener listener;

        public CategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        @SuppressLint("UseCompatLoadingForDrawables")
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // 0 和 最后一个是上下左右的空，用来均匀间距。
            if (position == 0 || position == getItemCount() - 1) {
                return;
            }
            // Second guard: with getItemCount() equal to size plus 2, index must stay below size.
            int index = position - 1;
            if (index < 0 || index >= getItemCount() - 2) {
                return;
            }
            Scenario fenLei = categories.get(index);
            holder.titleView.setText(fenLei.getTitle());
            // Highlights the category that equals selectedCategory; the others get the normal
            // background and text colour.
            if (selectedCategory != null && selectedCategory.equals(fenLei)) {
                holder.itemView.setBackground(context.getDrawable(R.drawable.shape_fen_lei));
                holder.titleView.setTextColor(context.getColor(R.color.white));
            } else {
                holder.itemView.setBackground(context.getDrawable(R.drawable.shape_fen_lei_nomale));
                holder.titleView.setTextColor(context.getColor(R.color.s6C7275));
            }
            // The position captured at bind time is passed on, and the listener subtracts the
            // spacer. Every data or selection change calls notifyDataSetChanged, which rebinds the
            // rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @TutorDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(holder.itemView, position);
                    }
                    TutorDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            // viewType 0 is a spacer row from getItemViewType.
            if (viewType == 0) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_fen_lei, parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fen_lei, parent, false);
            }
            return new CategoryViewHolder(itemView);
        }

        /**
         * Replaces the reference only; uiHandler calls notifyDataSetChanged afterwards.
         */
        public void setCategories(List<Scenario> categories) {
            this.categories = categories;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // Two extra rows are added for the spacers; with no list there are no rows.
            return categories == null ? 0 : categories.size() + 2;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Only reached when getItemCount is above zero, so categories is set. Positions 0 and
            // size+1 are the spacers.
            if (position == 0 || position == categories.size() + 1) {
                return 0;
            }
            return 1;
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public final TextView titleView;

            /**
             * For spacer rows the lookup may find no view, but onBindViewHolder returns before it
             * uses titleView.
             */
            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.textView);
            }
        }
    }

    /**
     * Horizontal scene strip with a single leading spacer at position 0; scene i appears at
     * position i+1.
     */
    public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.SceneViewHolder> {

        public List<Scenario> scenes = null;
        public OnItemClickListener listener;

        @Override
        public void onBindViewHolder(@NonNull SceneViewHolder holder, int position) {
            if (position == 0) {
                return;
            }
            // The click passes this list index, not the adapter position, so the activity's
            // listener uses it directly.
            final int index = position - 1;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @TutorDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, index);
                    }
                    TutorDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            Scenario item = scenes.get(index);
            holder.titleView.setText(item.getTitle());

            // Rounded corners with a 10 dp radius, converted to pixels for the device; the flags
            // choose which corners stay square.
            CornerTransform transformation = new CornerTransform(getApplicationContext(), DeviceUtils.dpToPx(getApplicationContext(), 10.0F));
            transformation.setExceptCorner(false, false, true, true);
            // skipMemoryCache keeps these images out of Glide's memory cache, so they are loaded
            // again on each bind.
            Glide.with(HomeActivity.this).load(item.getImageUrl()).skipMemoryCache(true).transform(transformation).into(holder.imageView);
        }

        @NonNull
        @Override
        public SceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType 0 reuses the category spacer layout as the leading gap.
            View inflate = viewType == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_fen_lei, parent, false) :
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chang_jing, parent, false);
            return new SceneViewHolder(inflate);
        }

        public void setScenes(List<Scenario> scenes) {
            this.scenes = scenes;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // One extra row for the leading spacer; with no list there are no rows.
            return scenes == null ? 0 : (scenes.size() + 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        public class SceneViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final ImageView imageView;

            /**
             * The spacer layout may lack these views, but bind returns at position 0 before using
             * them.
             */
            public SceneViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.textView);
                imageView = itemView.findViewById(R.id.scene_image);
            }
        }
    }
}
