package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.veldatia.network.model.TagDTO;

import java.lang.reflect.Type;

/** The app's serializer of TagDTO (TagDtoAdapter's): a bookmark's tags are sent by name. */
public final class TagNameSerializer implements JsonSerializer<TagDTO> {
    @Override
    public JsonElement serialize(TagDTO dto, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        // Only a non-null name is written. A null dto yields an empty object, while a name of
        // "news" gives {"name":"news"}.
        if ((dto != null ? dto.getName() : null) != null) {
            String name = dto.getName();
            JsonElement element = name == null ? JsonNull.INSTANCE : new JsonPrimitive(name);
            json.add("name", element);
        }
        return json;
    }
}
