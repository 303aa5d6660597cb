/*
 * Lets the user browse directories and pick one file, optionally limited by extensionFilters. Each
 * call to loadDirectory rebuilds paths (one absolute path per row) and rows (one label and icon
 * per row) in the same order, so a list position indexes both. onListItemClick either opens a
 * readable directory, saving the position tapped in the directory it leaves, or records
 * selectedFile and enables the select button. Android creates the view before onActivityCreated
 * runs, so pathText exists when the first listing writes to it.
 */
package app.filebrowser;

import android.app.ListFragment;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.maaidvpn.joker.R;

import de.blinkt.openvpn.VpnProfile;

import vpn.client.core.activities.HostActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class FileDialogFragment extends ListFragment {
    public List<String> paths = null;
    public String rootPath;
    public String parentPath;
    public String currentPath = "/";
    public ArrayList<HashMap<String, Object>> rows;
    /**
     * When non-null, a file is listed only if its lowercased name ends with one of these
     * lowercased suffixes; directories are listed whatever their name. For example ".ovpn" keeps
     * "Home.OVPN" and drops "notes.txt".
     */
    public String[] extensionFilters = null;
    public Button selectButton;
    public Button clearButton;
    public TextView pathText;
    public File selectedFile;
    // list position last opened in each directory
    public HashMap<String, Integer> scrollPositions = new HashMap<String, Integer>();
    public CheckBox inlineCheckBox;
    /**
     * onCreateView reads this, so it must be set before the view is created if the inline checkbox
     * is to be hidden and unchecked.
     */
    public boolean inlineHidden = false;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        HostActivity host = (HostActivity) getActivity();
        // The start directory is host.data when VpnProfile.isEmbedded accepts it, otherwise the
        // external storage root.
        rootPath = VpnProfile.isEmbedded(host.data) ? host.data : Environment.getExternalStorageDirectory().getPath();
        loadDirectory(rootPath);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_dialog_main, container, false);
        pathText = view.findViewById(R.id.path);
        inlineCheckBox = view.findViewById(R.id.doinline);

        if (inlineHidden) {
            inlineCheckBox.setVisibility(View.GONE);
            inlineCheckBox.setChecked(false);
        }

        selectButton = view.findViewById(R.id.fdButtonSelect);
        selectButton.setEnabled(false);
        selectButton.setOnClickListener(new SelectClickListener(this));

        clearButton = view.findViewById(R.id.fdClear);
        clearButton.setOnClickListener(new ClearClickListener(this));

        HostActivity host = (HostActivity) getActivity();
        // The clear button stays visible only when host.data is non-empty and host.showClear is
        // set.
        if (host.data == null || host.data.equals("") || !host.showClear) {
            clearButton.setVisibility(View.GONE);
            clearButton.setEnabled(false);
        }

        return view;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
        File sel = new File(paths.get(position));

        if (sel.isDirectory()) {
            // Any tap on a directory disables select, because the new listing no longer shows the
            // chosen file; selectedFile keeps its old value.
            selectButton.setEnabled(false);
            if (sel.canRead()) {
                scrollPositions.put(currentPath, position);
                loadDirectory(paths.get(position));
            } else {
                Toast.makeText(getActivity(), "[" + sel.getName()
                        + "] " + getActivity().getText(R.string.cant_read_folder), Toast.LENGTH_SHORT).show();
            }
        } else {
            selectedFile = sel;
            v.setSelected(true);
            selectButton.setEnabled(true);
        }
    }

    public final void loadDirectory(String dirPath) {
        // A shorter target path means moving up, e.g. from /sdcard/Download (17 chars) to /sdcard
        // (7), and only then is a saved position restored.
        boolean scrollback = dirPath.length() < currentPath.length();
        // The position saved when dirPath was left, whether it is the parent or the root.
        Integer lastPosition = scrollPositions.get(dirPath);

        currentPath = dirPath;
        List<String> item = new ArrayList<String>();
        paths = new ArrayList<String>();
        rows = new ArrayList<HashMap<String, Object>>();

        File f = new File(currentPath);
        File[] files = f.listFiles();

        // listFiles returns null when the path is not a readable directory, and the listing then
        // falls back to the root; lastPosition was already read for the requested path.
        if (files == null) {
            currentPath = "/";
            f = new File(currentPath);
            files = f.listFiles();
        }

        pathText.setText(getText(R.string.location) + ": " + currentPath);

        // Outside the root the first two rows jump to "/" and to the parent, and their paths
        // entries keep paths aligned with rows.
        if (!currentPath.equals("/")) {
            item.add("/");
            addRow("/", R.drawable.ic_root_folder_am);
            paths.add("/");

            item.add("../");
            addRow("../", R.drawable.ic_root_folder_am);
            paths.add(f.getParent());

            parentPath = f.getParent();
        }

        // need directories
        TreeMap<String, String> dirs = new TreeMap<String, String>();
        // TreeMap orders names by String.compareTo, which is case-sensitive, so "Zeta" sorts
        // before "alpha".
        TreeMap<String, String> dirPaths = new TreeMap<String, String>();
        // and files
        TreeMap<String, String> fileNames = new TreeMap<String, String>();
        TreeMap<String, String> filePaths = new TreeMap<String, String>();

        for (File file : files) {
            if (file.isDirectory()) {
                String dirName = file.getName();
                dirs.put(dirName, dirName);
                dirPaths.put(dirName, file.getPath());
            } else {
                String fileName = file.getName();
                String fileNameLwr = fileName.toLowerCase(Locale.getDefault());

                // se ha restrizioni di estensioni, i file che non la rispettano saranno ignorati
                if (extensionFilters != null) {
                    boolean contains = false;
                    for (String ext : extensionFilters) {
                        if (fileNameLwr.endsWith(ext.toLowerCase(Locale.getDefault()))) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        fileNames.put(fileName, fileName);
                        filePaths.put(fileName, file.getPath());
                    }
                } else {
                    fileNames.put(fileName, fileName);
                    filePaths.put(fileName, file.getPath());
                }

            }
        }

        // tailMap("") covers every key, since every string is at least "". Final order is the two
        // navigation rows, sorted directories, then sorted files; the addRow loops below follow
        // the same order.
        item.addAll(dirs.tailMap("").values());
        item.addAll(fileNames.tailMap("").values());
        paths.addAll(dirPaths.tailMap("").values());
        paths.addAll(filePaths.tailMap("").values());
        final SimpleAdapter fileList = new SimpleAdapter(getActivity(), rows, R.layout.file_dialog_row,
                new String[]{"key", "image"},
                new int[]{R.id.fdrowtext, R.id.fdrowimage});

        for (String dir : dirs.tailMap("").values()) {
            addRow(dir, R.drawable.ic_root_folder_am);
        }

        for (String file : fileNames.tailMap("").values()) {
            addRow(file, R.drawable.ic_doc_generic_am);
        }

        fileList.notifyDataSetChanged();
        setListAdapter(fileList);
        // A saved position is restored only on an upward move; going down always starts at the
        // top.
        if (lastPosition != null && scrollback) {
            getListView().setSelection(lastPosition);
        }
    }

    /**
     * The "key" and "image" map keys must match the from-array given to SimpleAdapter, which binds
     * them to fdrowtext and fdrowimage.
     */
    public final void addRow(String key, int image) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("key", key);
        map.put("image", image);
        rows.add(map);
    }
}
