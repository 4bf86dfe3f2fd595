/*
 * List screen for saved QR records. getDataFromDatabase copies every stored record into records
 * and builds a "category - name" label for each in names; onCreate wraps those labels in a mutable
 * list behind QrListAdapter. Six buttons route by index through ShowListItemClickListener, and row
 * taps go through ItemSelectListener. When a child screen returns with the refresh flag, the data
 * is reloaded and refreshList rebuilds the rows and clears the selection. The map request code
 * reopens the maps activity.
 */
package com.nornetix.nordeto2;

import consent.ConsentHelper;

import app.customtabs.CustomTabsBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.logging.Logger;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import widget.ItemSelectListener;

import registry.ActivityRegistry;

import app.nordeto.ui.QrListAdapter;
import app.nordeto.ui.ShowListItemClickListener;

import model.QrRecord;

import repository.QrRecordRepository;

public class ShowListQRActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final int mapRequestCode = 6654;
    public final int refreshRequestCode = 1121;
    public final int requestCode = 41588;
    public ShowListQRActivity activity = null;
    public QrListAdapter adapter;

    public CustomTabsBuilder helper = null;
    public ArrayList items;
    public ListView listView;
    /**
     * Must hold a parseable URI before openMap runs; this class never assigns it.
     */
    public String mapUrl = "";
    public String[] names = null;
    public QrRecord[] records;
    /**
     * -1 means no row is chosen; refreshList resets it because old positions may point to
     * different records after a reload.
     */
    public int selectedIndex = -1;

    public final void getDataFromDatabase() {
        // The database is open only for this read; it is closed before the labels are built, which
        // use the fetched records alone.
        QrRecordRepository qrRecordRepository = new QrRecordRepository(this.activity, 1);
        qrRecordRepository.database = qrRecordRepository.dbHelper.getWritableDatabase();
        boolean isEmpty = false;
        Logger.debug("open() throws SQLException ");
        // records ends up null both when hasRows is false and when the fetched list is empty, so
        // the checks below only test null and length.
        if (qrRecordRepository.hasRows()) {
            ArrayList allRecords = qrRecordRepository.getAllRecords();
            int size = allRecords.size();
            Logger.debug("numberRowOfTblQR:%s", Integer.valueOf(size));
            if (size > 0) {
                this.records = new QrRecord[size];
                for (int i = 0; i < size; i++) {
                    this.records[i] = (QrRecord) allRecords.get(i);
                    Logger.debug("GET DATA : name:" + this.records[i].name + "\tCategory:" + this.records[i].category + "\tVal:" + this.records[i].value);
                }
            } else {
                this.records = null;
            }
        } else {
            this.records = null;
        }
        qrRecordRepository.dbHelper.close();
        if (this.records != null) {
            Logger.debug(" have data  tblQRs !=null");
        }
        if (this.records == null || this.records.length <= 0) {
            Logger.debug("no data  tblQRs==null");
            isEmpty = true;
        }
        // names becomes an empty array rather than null, since onCreate's Arrays.asList and
        // refreshList's loop both need an array; the toast tells the user nothing is stored.
        if (isEmpty) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_no_record), Toast.LENGTH_LONG).show();
            this.names = new String[0];
            return;
        }
        this.names = new String[this.records.length];
        for (int index = 0; index < this.records.length; index++) {
            Logger.debug("i:" + index + "   " + this.records[index].toString());
            StringBuilder sb = new StringBuilder();
            // Each label is category, then " - ", then name: category "Work" and name "Office"
            // give "Work - Office".
            sb.append(this.records[index].category);
            sb.append(" - ");
            sb.append(this.records[index].name);
            this.names[index] = sb.toString();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class sees every result first; the map request code then reopens the map
        // whatever the result code.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == mapRequestCode) {
            openMap();
            return;
        }
        // Refreshes only for RESULT_OK with IS_NEED_REFRESH true; getExtras is dereferenced,
        // so such a result must carry extras.
        if (requestCode == refreshRequestCode && resultCode == RESULT_OK && intent.getExtras().getBoolean("IS_NEED_REFRESH")) {
            getDataFromDatabase();
            refreshList();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        Logger.debug("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_list);
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.root);
        ActivityRegistry.getInstance();
        ActivityRegistry.register(this.activity);
        this.helper = new CustomTabsBuilder(this.activity);
        this.helper.setupToolbar();
        new ConsentHelper(this.activity, this.helper);
        // Loaded before the list is built, since names feeds the adapter's items.
        getDataFromDatabase();
        this.listView = (ListView) findViewById(R.id.list_records);
        // A single choice, which pairs with selectedIndex.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Arrays.asList alone gives a fixed-size list; copying it into an ArrayList lets
        // refreshList clear and refill the same list the adapter holds.
        this.items = new ArrayList(Arrays.asList(this.names));
        this.adapter = new QrListAdapter(this, R.layout.list_row, this.items);
        this.adapter.activity = this;
        this.adapter.layoutId = R.layout.list_row;
        this.adapter.items = this.items;
        this.adapter.setNotifyOnChange(true);
        this.listView.setAdapter(this.adapter);
        this.listView.setDivider(new ColorDrawable(getResources().getColor(R.color.list_divider)));
        this.listView.setDividerHeight(1);
        this.listView.setOnItemClickListener(new ItemSelectListener(2, this));
        ((Button) findViewById(R.id.btn_list_delete)).setOnClickListener(new ShowListItemClickListener(this, 0));
        ((Button) findViewById(R.id.btn_list_edit)).setOnClickListener(new ShowListItemClickListener(this, 1));
        ((Button) findViewById(R.id.btn_list_copy)).setOnClickListener(new ShowListItemClickListener(this, 2));
        ((Button) findViewById(R.id.btn_list_share)).setOnClickListener(new ShowListItemClickListener(this, 3));
        ((Button) findViewById(R.id.btn_list_home)).setOnClickListener(new ShowListItemClickListener(this, 4));
        ((Button) findViewById(R.id.btn_list_go)).setOnClickListener(new ShowListItemClickListener(this, 5));
    }

    public final void openMap() {
        Logger.debug(" Open:%s", this.mapUrl);
        Uri parse = Uri.parse(this.mapUrl);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // Same explicit maps target as the main screen; startActivity throws
        // ActivityNotFoundException when that app is missing.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    public final void refreshList() {
        // Refills from names rather than reloading, so getDataFromDatabase must run first for new
        // data to appear.
        this.items.clear();
        for (String entry : this.names) {
            this.items.add(entry);
            Logger.debug(" add agasin  s:" + entry);
        }
        // One notification after the refill, and the selection is cleared so no stale checked row
        // survives.
        this.adapter.notifyDataSetChanged();
        this.selectedIndex = -1;
        this.listView.clearChoices();
        this.listView.requestLayout();
    }
}
