/*
 * Lists every activity the package manager resolves for a MAIN/LAUNCHER intent and shows each
 * one's label and icon in a ListView built in code, without a layout file. onCreate fills the apps
 * list once. The adapter and the click handler both read that list by row position, so rows follow
 * the query order. Tapping a row starts the launch intent of that row's package.
 */
package ellelio.nuba.ps;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppsListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Written only in onCreate, then read by the adapter rows and by onItemClick, which both use
     * the row position as the index.
     */
    private ArrayList<AppDetail> apps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //List every app that the launcher can start
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo ri : getPackageManager().queryIntentActivities(i, 0)) {
            AppDetail app = new AppDetail();
            app.label = ri.loadLabel(getPackageManager());
            // Stores the package name, not the activity, so two launcher activities from one
            // package both start that package's default launch activity.
            app.name = ri.activityInfo.packageName;
            app.icon = ri.loadIcon(getPackageManager());
            apps.add(app);
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<AppDetail>(this, android.R.layout.simple_list_item_1, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 has a TextView as its root, so the cast holds. The text that
                // ArrayAdapter set from toString is replaced with the label.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(apps.get(position).label);
                // Puts the icon to the left of the label at its own intrinsic size.
                row.setCompoundDrawablesWithIntrinsicBounds(apps.get(position).icon, null, null, null);
                return row;
            }
        });
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(getPackageManager().getLaunchIntentForPackage(apps.get(position).name.toString()));
    }
}
