package ralsalix.loremar.lmvideodownloader.browsing_feature.adblock;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One ad-blocking rule: a request is blocked when its URL starts with startsWith, its host ends
 * with startWithDomain, or it holds every piece of contains in order.
 */
@Entity
public class AdFilter {
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "filter_str")
    public String filterStr;
    @ColumnInfo(name = "starts_with")
    public String startsWith;
    @ColumnInfo(name = "start_with_domain")
    public String startWithDomain;
    @ColumnInfo(name = "contains")
    public List<String> contains;
    @ColumnInfo(name = "ends_with_last")
    public boolean endsWithLast;
    @ColumnInfo(name = "is_exception")
    public boolean isException;
    @ColumnInfo(name = "domains")
    public List<String> domains;
    @ColumnInfo(name = "excluded_domains")
    public List<String> excludedDomains;
}
