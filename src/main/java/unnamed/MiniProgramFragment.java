/*
 * Lists the names of one SchemeRegistry group's schemes in a plain ListView. A tap sets RESULT_OK
 * with that scheme's string under EXTRA_LAUNCH and closes the host activity, which is how
 * ListQuickStartDesign's pick callback receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini programs of one group of {@link SchemeRegistry}. A tap picks one: the activity
 * finishes with its URL scheme as the result.
 */
public class MiniProgramFragment extends Fragment {

    /** The picked mini program's URL scheme. */
    public static final String EXTRA_LAUNCH = "launch";

    private final int group;

    public MiniProgramFragment(int group) {
        this.group = group;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // group must be a valid index into SchemeRegistry.groups, or get throws while the view is
        // built.
        List<CustomSchemes.Scheme> schemes = SchemeRegistry.groups.get(group).schemes;
        List<String> names = new ArrayList<>();
        for (CustomSchemes.Scheme scheme : schemes) {
            names.add(scheme.name);
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The list position indexes schemes directly, which holds because names was filled
            // from schemes in the same order.
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_LAUNCH, schemes.get(position).scheme));
            requireActivity().finish();
        });
        return list;
    }
}
