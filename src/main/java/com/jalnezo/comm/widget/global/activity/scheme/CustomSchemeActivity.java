/*
 * Lists URL schemes in a sectioned RecyclerView grouped by the first letter of each name's pinyin,
 * with a letter side bar, and lets the user add, edit and delete custom schemes kept as JSON in
 * CustomSchemes.store. onCreate copies SchemeRegistry.schemes, sorts it by pinyin, and groups it
 * into Sections. loadSchemes then puts a '@' section of stored custom schemes at the front. The
 * sections list is the same object the adapter reads, so loadSchemes changes it in place and each
 * caller then calls notifyDataSetChanged. Built-in items have no name and only show a toast when
 * tapped, while custom items open showEditDialog, whose buttons write to the store and reload.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.activity.BaseVBActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppIdClickListener;
import unnamed.CustomSchemes;
import unnamed.ItemViewHolder;
import unnamed.PinyinComparator;
import unnamed.PinyinUtils;
import unnamed.SchemeNavBackListener;
import unnamed.SchemeRegistry;
import unnamed.SectionClickListener;
import unnamed.SectionedAdapter;
import unnamed.SideBarCallback;
import unnamed.StatusBarStyler;
import unnamed.StringUtils;
import unnamed.TextHelper;

public class CustomSchemeActivity extends BaseVBActivity<ActivityCustomSchemeBinding> {

    public static final int INITIAL_PAGE = 0;

    public final List<Section> sections = new ArrayList<>();
    public SchemeSectionAdapter sectionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarStyler.Holder.INSTANCE.applyTo(this, true);

        setSupportActionBar(vb.toolbar);
        Drawable drawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        drawable.setTint(Color.BLACK);
        vb.toolbar.setNavigationIcon(drawable);
        vb.toolbar.setNavigationOnClickListener(new SchemeNavBackListener(this));

        // Iterates a copy of the registry list, so the loop does not walk SchemeRegistry.schemes
        // directly.
        List<CustomSchemes.Scheme> copySchemes = new ArrayList<>(SchemeRegistry.schemes);

        // 按名称的拼音排序
        List<SchemeItem> schemeItems = new ArrayList<>(copySchemes.size());
        for (CustomSchemes.Scheme schemeEntry : copySchemes) {
            SchemeItem schemeItem = new SchemeItem();
            schemeItem.entry = schemeEntry;

            String pinyin = PinyinUtils.toPinyin(schemeEntry.name);
            schemeItem.pinyin = pinyin;

            // The pinyin must be non-empty, since charAt(0) is read. Any first char outside
            // 'A'–'Z' goes under '#', for example a pinyin starting with 'b' or '1'.
            char firstChar = pinyin.charAt(0);
            if (firstChar < 'A' || firstChar > 'Z') {
                firstChar = '#';
            }
            schemeItem.letter = firstChar;

            schemeItems.add(schemeItem);
        }
        // Grouping below opens a new section whenever the letter changes. Items with the same
        // letter must therefore be adjacent after this sort, or that letter would get several
        // sections.
        Collections.sort(schemeItems, PinyinComparator.INSTANCE);

        // 生成组
        char prevfirst = ' ';
        List<SchemeItem> items = new ArrayList<>();
        for (SchemeItem item : schemeItems) {
            char thisfirst = item.letter;
            if (thisfirst != prevfirst) {
                prevfirst = thisfirst;

                items = new ArrayList<>();
                Section section = new Section();
                section.letter = item.letter;
                section.items = items;
                sections.add(section);
            }
            items.add(item);
        }
        // This runs after the built-in sections exist, so the custom '@' section it inserts lands
        // at index 0.
        loadSchemes();

        sectionAdapter = new SchemeSectionAdapter(this, sections);
        sectionAdapter.onSectionClickListener = new SectionClickListener(this);
        sectionAdapter.onItemClickListener = new SectionedAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(SectionedAdapter adapter, RecyclerView.ViewHolder viewHolder, int section, int position) {
                // section and position index the shared sections list. Only custom items from
                // loadSchemes have name set (their store key), so an empty name marks a built-in
                // entry.
                SchemeItem schemeItem = sections.get(section).items.get(position);
                if (TextUtils.isEmpty(schemeItem.name))
                {
                    ToastUtils.show("内置提供的小程序无法修改", Toast.LENGTH_SHORT);
                    return true;
                }

                // Passes the store key and the parsed Scheme. If the stored value was empty, entry
                // is null, so the dialog opens as "新增" but saves under this existing key.
                showEditDialog(schemeItem.name, schemeItem.entry);
                return true;
            }
        };
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(sectionAdapter);

        // 构建右边字母导航条
        String[] regions = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            regions[i] = String.valueOf(sections.get(i).letter);
        }
        vb.sideBar.setDataResource(regions);
        vb.sideBar.setOnStrSelectCallBack(new SideBarCallback(this));

        // 添加
        vb.wrapInputAppid.setOnClickListener(new AppIdClickListener(this));
    }

    /**
     * Rebuilds only the custom '@' section and leaves the built-in sections untouched. Removing
     * any old '@' first means repeated calls never stack two custom sections. If the store is now
     * empty, the section stays removed. Items follow HashMap key order, so custom entries have no
     * fixed sort.
     */
    public final void loadSchemes()
    {
        // 清除之前的自定义scheme数据
        if (!sections.isEmpty() && sections.get(0).letter == '@') {
            sections.remove(0);
        }

        // 加载本地数据
        String[] allKeys = CustomSchemes.store.allKeys();
        Map<String, CustomSchemes.Scheme> customSchemes = new HashMap<>();
        if (allKeys != null)
        {
            for (String k : allKeys)
            {
                String v = CustomSchemes.store.getString(k, null);
                // An empty or missing stored value maps the key to null rather than skipping it,
                // so the key still gets a list item.
                customSchemes.put(k, !TextUtils.isEmpty(v) ? StringUtils.fromJson(v, CustomSchemes.Scheme.class) : null);
            }
        }

        if (customSchemes.size() == 0)
        {
            return;
        }

        List<SchemeItem> items = new ArrayList<>();
        Section section = new Section();
        section.letter = '@';
        section.items = items;
        sections.add(0, section);

        for (String k : customSchemes.keySet())
        {
            SchemeItem schemeItem = new SchemeItem();
            schemeItem.name = k;
            schemeItem.entry = customSchemes.get(k);

            items.add(schemeItem);
        }
    }

    /**
     * Opens the add/edit dialog. A null id becomes a fresh key of "id_" plus the current millis,
     * for example "id_" followed by a 13-digit number. A null target becomes a blank Scheme, and
     * that null target also selects add mode below.
     */
    public final void showEditDialog(String id, CustomSchemes.Scheme target) {
        if (id == null)
        {
            id = StringUtils.newBuilder("id_").append(System.currentTimeMillis()).toString();
        }

        CustomSchemes.Scheme scheme;
        if (target == null) {
            scheme = new CustomSchemes.Scheme("", "");
        } else {
            // When editing, the same Scheme object held by the list item is edited on save, so its
            // fields change before the reload.
            scheme = target;
        }

        ActivityQuickStartFragmentAddCustomSchemeBinding binding = ActivityQuickStartFragmentAddCustomSchemeBinding.inflate(LayoutInflater.from(this));

        // 设置超链接
        binding.linkTv.setText(TextHelper.Compat.html(getString(R.string.anywhere_tips), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // 设置超链接可被点击
        binding.linkTv.setMovementMethod(LinkMovementMethod.getInstance());

        binding.nameEt.setText(scheme.name);
        binding.schemeEt.setText(scheme.scheme);

        CommAlertDialog dialog = new CommAlertDialog(this, false);
        // 没有传入数据，则为新增，不显示删除
        if (target == null)
        {
            dialog.setTitle("新增");
            dialog.setFirstButton(R.string.cancel, new CommAlertDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommAlertDialog dialog, View v) {
                    dialog.alertDialog.dismiss();
                }
            });
        }
        // 反之为编辑
        else
        {
            // Only the edit dialog is made cancelable here. The add dialog keeps whatever the
            // constructor argument set.
            dialog.alertDialog.setCancelable(true);
            dialog.setTitle("编辑");
            // id is reassigned above, so it is not effectively final. This copy lets the anonymous
            // listener capture it, as schemeId does below.
            String removeId = id;
            dialog.setFirstButton(R.string.delete, new CommAlertDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommAlertDialog dialog, View v) {
                    dialog.alertDialog.dismiss();

                    // The key is removed before the reload. Deleting the last custom scheme
                    // therefore drops the '@' section entirely, which is why the whole adapter is
                    // refreshed.
                    CustomSchemes.store.remove(removeId);
                    if (sectionAdapter != null)
                    {
                        // 重新加载
                        loadSchemes();
                        // 刷新
                        sectionAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        dialog.setContentView(binding.getRoot());
        String schemeId = id;
        dialog.setSecondButton(R.string.save, new CommAlertDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommAlertDialog dialog, View v) {
                // Returning without dismissing keeps the dialog open with focus on the empty
                // field. Only zero length is rejected, so a name of spaces passes.
                if (binding.nameEt.getText().length() == 0)
                {
                    ToastUtils.show("请输入名称", Toast.LENGTH_SHORT);
                    binding.nameEt.requestFocus();
                    return;
                }

                if (binding.schemeEt.getText().length() == 0)
                {
                    ToastUtils.show("请输入URL Scheme", Toast.LENGTH_SHORT);
                    binding.schemeEt.requestFocus();
                    return;
                }

                scheme.name = binding.nameEt.getText().toString();
                scheme.scheme = binding.schemeEt.getText().toString();

                // putString under the same key overwrites an edited scheme in place, while a new
                // generated id adds an entry.
                CustomSchemes.store.putString(schemeId, new Gson().toJson(scheme));

                dialog.alertDialog.dismiss();

                // The reload and refresh happen only once the adapter has been created in
                // onCreate.
                if (sectionAdapter != null)
                {
                    // 重新加载
                    loadSchemes();
                    // 刷新
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        });
        dialog.alertDialog.show();
    }

    public static class SchemeItem {

        public CustomSchemes.Scheme entry;
        public char letter;
        public String pinyin;
        public String name;
    }

    /**
     * letter labels the section header and side bar entry. '@' is reserved for the custom section
     * at index 0.
     */
    public static class Section {

        public char letter;
        public List<SchemeItem> items;
    }

    /**
     * Reads the same List instance the activity mutates, so changes made by loadSchemes show once
     * notifyDataSetChanged is called. Every section has a header and none has a footer.
     */
    public static class SchemeSectionAdapter extends SectionedAdapter {

        public final Context context;
        public final List<Section> sections;

        public SchemeSectionAdapter(Context context, List<Section> sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public boolean hasSectionHeader(int section) {
            return true;
        }

        @Override
        public boolean hasSectionFooter(int section) {
            return false;
        }

        @Override
        public int getSectionItemCount(int section) {
            return sections.get(section).items.size();
        }

        @Override
        public void bindSectionHeader(RecyclerView.ViewHolder holder, int section) {
            Section data = sections.get(section);

            ItemViewHolder optHolder = (ItemViewHolder) holder;
            optHolder.setText(R.id.section, String.valueOf(data.letter));
        }

        @Override
        public void bindSectionFooter(RecyclerView.ViewHolder holder, int section) {
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
            SchemeItem item = sections.get(section).items.get(position);
            ItemViewHolder optHolder = (ItemViewHolder) holder;
            // Shows the Scheme's display name, not the store key kept in SchemeItem.name.
            optHolder.setText(R.id.name, item.entry.name);
        }

        @Override
        public RecyclerView.ViewHolder createSectionHeaderViewHolder(int viewType) {
            ActivityQuickStartFragmentCustomSchemeItemTitleBinding vb = ActivityQuickStartFragmentCustomSchemeItemTitleBinding.inflate(LayoutInflater.from(context));
            ItemViewHolder viewHolder = new ItemViewHolder(vb.getRoot());
            return viewHolder;
        }

        @Override
        public RecyclerView.ViewHolder createSectionFooterViewHolder(int viewType) {
            // hasSectionFooter is false for every section, so this null holder goes with footers
            // being disabled.
            return null;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(int viewType) {
            ActivityQuickStartFragmentCustomSchemeItemBinding vb = ActivityQuickStartFragmentCustomSchemeItemBinding.inflate(LayoutInflater.from(context));
            ItemViewHolder viewHolder = new ItemViewHolder(vb.getRoot());
            return viewHolder;
        }
    }

}
