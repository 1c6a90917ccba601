package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultBuilderTest {

    @Test
    public void buildWithoutValuesGivesEmptySetAndDefaults() {
        Result result = ResultBuilder.create().setCode(3).build();
        assertFalse(result.isSuccess());
        assertEquals(3, result.code());
        assertNull(result.message());
        assertEquals(0, result.values().sparseArray().size());
        assertEquals(0, result.values().intValue(1));
    }

    @Test
    public void valuesReadBackByTypeAndWrongTypeGivesNothing() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(-99999987, 223313);
        args.put(223322, Boolean.TRUE);
        ValueSet values = DefaultValueSets.from(args).build();
        assertEquals(223313, values.intValue(-99999987));
        assertTrue(values.objectValue(223322, Boolean.class));
        assertNull(values.objectValue(223322, Integer.class));
        assertNull(values.stringValue(-99999987));
    }
}
