/*
 * Fills the pack list from the database table of the operator picked in the spinner, and narrows
 * the list as the search text changes. Each spinner selection runs showOperator, which loads that
 * table into a new DataAdapterSearch. Each edit of the search box filters whichever adapter is
 * current. The adapter field is the only state the two listeners share, and it stays null until
 * the first selection.
 */
package mobi.zentalia.dataplannp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

import mobi.zentalia.dataplannp.R;
import mobi.zentalia.dataplannp.activity.Adaptor.DataAdapterSearch;
import mobi.zentalia.dataplannp.activity.Adaptor.DataModel;
import mobi.zentalia.dataplannp.activity.Database.DbBackend;

// The launcher: lists the packs of the chosen operator and filters them by the searched text
public class MainActivity extends Activity {

    private ListView listView;
    private EditText editTextSearch;
    private DataAdapterSearch adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        listView = findViewById(R.id.listView);
        editTextSearch = findViewById(R.id.editTextSearch);
        Spinner spinnerOperator = findViewById(R.id.spinnerOperator);

        spinnerOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position serves as both the table index and the imgID.
                showOperator(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If text is typed before any operator is selected, the adapter is null and the
                // text is ignored here; showOperator applies it later.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
    }

    private void showOperator(int imgID) {
        // The spinner's entries must line up with operator_tables by position; a position past the
        // array's end throws ArrayIndexOutOfBoundsException.
        String tableName = getResources().getStringArray(R.array.operator_tables)[imgID];
        DbBackend dbBackend = new DbBackend(this);
        ArrayList<DataModel> packs = dbBackend.allData(tableName);
        dbBackend.closeDbConnection();

        adapter = new DataAdapterSearch(this, packs, imgID, tableName);
        // Re-applies the current search text, so switching operators keeps the filter.
        adapter.filter(editTextSearch.getText().toString());
        listView.setAdapter(adapter);
    }
}
