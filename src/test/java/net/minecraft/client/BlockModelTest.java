/*
 * Checks the block model registry after a client start. Registered blocks are expected to give
 * models of a set class with set texture keys. A block never registered is expected to get the
 * shared empty model. Adding a second model for a block that already has one is expected to be
 * refused with an IllegalArgumentException that names the block.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.block.model.PistonBlockModel;
import net.minecraft.client.render.block.model.SlabBlockModel;
import net.minecraft.client.render.block.model.StandardBlockModel;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import org.junit.jupiter.api.Test;

class BlockModelTest {
	@Test
	void registeredBlocksGiveTheirModelsAndOthersTheEmptyModel() throws Exception {
		TestClient.start();
		BlockModelDispatcher dispatcher = BlockModelDispatcher.getInstance();

		BlockModel slate = dispatcher.getDispatch(Blocks.SLATE);
		assertEquals(StandardBlockModel.class, slate.getClass());
		assertArrayEquals(new String[]{"minecraft:block/slate_top", "minecraft:block/slate_side"}, slate.textures);

		// The cast doubles as a class check: any model type other than PistonBlockModel fails here
		// with a ClassCastException before the texture asserts run.
		PistonBlockModel piston = (PistonBlockModel) dispatcher.getDispatch(Blocks.PISTON_BASE);
		assertArrayEquals(new String[]{"minecraft:block/piston/face"}, piston.textures);
		assertArrayEquals(new String[]{"minecraft:block/piston/side", "minecraft:block/piston/top", "minecraft:block/piston/bottom"}, piston.pistonTextures);

		assertEquals(SlabBlockModel.class, dispatcher.getDispatch(Blocks.SLAB_PLANKS_OAK).getClass());
		// The model is expected to hold the very block it was registered for, so assertSame
		// compares identity, not equality.
		assertSame(Blocks.SLAB_PLANKS_OAK, dispatcher.getDispatch(Blocks.SLAB_PLANKS_OAK).block);
		// A Block made here was never passed to the dispatcher, so the lookup misses the map. The
		// test expects the modelEmpty instance back, not the null the plain Dispatcher default
		// gives.
		assertSame(BlockModelDispatcher.modelEmpty, dispatcher.getDispatch(new Block("UNREGISTERED")));
	}

	@Test
	void aSecondModelForOneBlockIsRefused() {
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
			() -> BlockModelDispatcher.getInstance().addDispatch(new StandardBlockModel(Blocks.STONE)));
		assertEquals("Block 'STONE' already assigned a model!", e.getMessage());
	}
}
