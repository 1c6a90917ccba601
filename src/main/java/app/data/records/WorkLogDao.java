/*
 * Room DAO over WorkLogEntity rows mapped to NoteEntry, where both reads return rows newest first
 * by descending wid.
 */
package app.data.records;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {

    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    NoteEntry getLatest();

    @Insert
    void insertLog(NoteEntry log);
    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<NoteEntry> getRecent(int limit);
}
