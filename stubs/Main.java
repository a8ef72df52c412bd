// The stand-in host's example: loads the mod as Forge would and plays its jobs on a stand-in server level.
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import launcher.ModLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.example.xianziyu.murasama.config.Murasama_Config;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        Murasama_Config.MITHRAS_HP_REDUCE_CHANCE.set(1.0);
        Level level = new Level(false, new MinecraftServer());
        Player worthy = new Player(level, "Worthy");
        worthy.getPersistentData().m_128356_(SuperpositionHandler.TIME_WITH_CURSES, 24000);
        Player unworthy = new Player(level, "Unworthy");
        worthy.m_21008_(InteractionHand.MAIN_HAND, sword("murasama_abyssal"));
        unworthy.m_21008_(InteractionHand.MAIN_HAND, sword("murasama_abyssal"));
        worthy.m_21153_(10.0f);

        LivingEntity mob = new LivingEntity(level, 100.0, 20);
        hit("abyssal hit, Worthy One", worthy, mob, 5.0f);
        hit("abyssal hit, unworthy player", unworthy, mob, 5.0f);
        worthy.m_21008_(InteractionHand.MAIN_HAND, sword("murasama_mithras"));
        mob = new LivingEntity(level, 100.0, 20);
        hit("Mithras hit", worthy, mob, 10.0f);
        mob.m_5634_(20.0f);
        show("heal in the no-heal window", worthy, mob);
        level.advanceTime(Murasama_Config.MITHRAS_NO_HEAL_DURATION_TICKS.get());
        mob.m_5634_(20.0f);
        show("heal after the window", worthy, mob);
        hit("Mithras kill", worthy, mob, 1000.0f);
    }

    private static ItemStack sword(String name) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue("murasama:" + name));
    }

    private static void hit(String step, Player player, LivingEntity target, float amount) {
        show(step + (target.m_6469_(new DamageSource(player), amount) ? "" : " (hurt canceled)"), player, target);
    }

    private static void show(String step, Player player, LivingEntity target) {
        System.out.printf("%s: target %.2f / %.2f, player %.2f%n", step, target.m_21223_(), target.m_21233_(),
                player.m_21223_());
    }
}
